/*
 * Holds one type-hierarchy entry: its name, kind, a uri, two ranges and optional extras.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The data field accepts any JSON value, with no fixed shape.
 */
@Serializable
data class TypeHierarchyItem(
    val name: String,
    val kind: SymbolKind,
    val tags: List<SymbolTag>?,
    val detail: String?,
    val uri: String,
    val range: Range,
    val selectionRange: Range,
    val data: JsonElement?
)
