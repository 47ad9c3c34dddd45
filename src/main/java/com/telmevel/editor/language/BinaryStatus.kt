package com.telmevel.editor.language

/** The status of a binary. */
sealed interface BinaryStatus {

    /** Checking for updates. */
    data object CheckingForUpdate : BinaryStatus

    /** Downloading the binary. */
    data object Downloading : BinaryStatus

    /** Starting the binary. */
    data object Starting : BinaryStatus

    /** Stopping the binary. */
    data object Stopping : BinaryStatus

    /** Stopped. */
    data object Stopped : BinaryStatus

    /** Failed, with an error message. */
    data class Failed(val error: String) : BinaryStatus

    /** No status. */
    data object None : BinaryStatus
}
