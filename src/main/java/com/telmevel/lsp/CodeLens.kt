package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A code lens represents a [Command] that should be shown along with source text, like
 * the number of references, a way to run tests, etc.
 *
 * A code lens is 'unresolved' when no command is associated to it.
 */
@Serializable
data class CodeLens(
    val range: Range,
    val command: Command?,
    val data: JsonElement?
)
