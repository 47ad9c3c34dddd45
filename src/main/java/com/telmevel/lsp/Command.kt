/*
 * Serializable command: title and command are required, while tooltip and free-form JSON arguments
 * stay null unless set.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Command(
    val title: String,
    val command: String,

    var tooltip: String? = null,

    var arguments: JsonElement? = null
)
