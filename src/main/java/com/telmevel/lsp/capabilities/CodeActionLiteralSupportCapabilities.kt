/*
 * Nests a CodeActionKindCapabilities value under a codeActionKind field, so the kind list
 * serializes one level deeper.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class CodeActionLiteralSupportCapabilities(
    val codeActionKind: CodeActionKindCapabilities
)
