package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents a related message and source code location for a diagnostic.
 */
@Serializable
data class DiagnosticRelatedInformation(
    /** The location of this related diagnostic information. */
    val location: Location,

    /** The message of this related diagnostic information. */
    val message: String,
)
