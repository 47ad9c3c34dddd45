package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The parameters of a change configuration notification.
 *
 * @property settings The actual changed settings.
 */
@Serializable
data class DidChangeConfigurationParams(
    val settings: JsonElement
)
