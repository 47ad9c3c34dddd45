/*
 * Wraps a list of DiagnosticTag values in a valueSet field that kotlinx.serialization can encode
 * and decode.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.DiagnosticTag
import kotlinx.serialization.Serializable

@Serializable
data class ClientDiagnosticsTagOptions(val valueSet: List<DiagnosticTag>)
