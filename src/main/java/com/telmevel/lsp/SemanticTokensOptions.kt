/*
 * Serializable semantic-token options with a required legend; range and full each hold either a
 * Boolean or an object, and default to null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SemanticTokensOptions(
    val legend: SemanticTokensLegend,
    var range: OneOf<Boolean, JsonElement>? = null,
    var full: OneOf<Boolean, SemanticTokensOptionsFull>? = null,
) : WorkDoneProgressOptions()
