/*
 * Serializable payload carrying a document URI, a version that may be null, and its diagnostics.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class PublishDiagnosticsParams(
    val uri: String,
    val version: Int?,
    val diagnostics: List<Diagnostic>
)
