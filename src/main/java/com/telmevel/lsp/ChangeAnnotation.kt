package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Only label is required; the confirmation flag and description default to null when not supplied.
 */
@Serializable
data class ChangeAnnotation(
    /**
     * A human-readable string describing the actual change. The string
     * is rendered prominent in the user interface.
     */
    val label: String,

    /**
     * A flag which indicates that user confirmation is needed
     * before applying the change.
     */
    var needsConfirmation: Boolean? = null,

    /**
     * A human-readable string which is rendered less prominent in
     * the user interface.
     */
    var description: String? = null
)
