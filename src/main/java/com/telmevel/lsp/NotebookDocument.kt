/*
 * Serializable notebook snapshot of uri, type, version and cells; metadata may be left out and
 * then decodes as null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public data class NotebookDocument(
    val uri: String,
    val type: String,
    val version: Int,
    val cells: List<NotebookCell>,
    val metadata: JsonObject? = null,
)
