package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A parameter literal used in inline value requests.
 */
@Serializable
data class InlineValueContext(
    /**
     * The stack frame (as a DAP Id) where the execution has stopped.
     */
    val frameId: Int,
    /**
     * The document range where execution has stopped.
     * Typically, the end position of the range denotes the line where the
     * inline values are shown.
     */
    val stoppedLocation: Range
)
