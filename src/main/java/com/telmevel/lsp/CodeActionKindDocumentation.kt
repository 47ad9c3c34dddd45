/*
 * Holds one code action kind paired with a command, serializable through kotlinx.serialization.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CodeActionKindDocumentation(
    val kind: CodeActionKind,
    val command: Command
)
