package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Defaults of a completion list, used by its items that leave the same property out.
 */
@Serializable
data class CompletionItemDefaults(
    val commitCharacters: List<String>? = null,
    val editRange: OneOf<Range, InsertReplaceRange>? = null,
    val insertTextFormat: InsertTextFormat? = null,
    val insertTextMode: InsertTextMode? = null,
    val data: JsonElement? = null,
)
