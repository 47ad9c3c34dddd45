/*
 * Serializable holder for the list of DiagnosticTag values, kept in valueSet.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.DiagnosticTag
import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticTagSupport(
    val valueSet: List<DiagnosticTag>,
)
