package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Registration options for semantic tokens requests.
 */
@Serializable
data class SemanticTokensRegistrationOptions(
    val legend: SemanticTokensLegend,
    /**
     * Server supports providing semantic tokens for a specific range
     * of a document.
     */
    var range: OneOf<Boolean, JsonElement>? = null,
    /**
     * Server supports providing semantic tokens for a full document.
     */
    var full: OneOf<Boolean, SemanticTokensOptionsFull>? = null,
    override var documentSelector: List<DocumentFilter>? = null,

    override var id: String? = null
) : TextDocumentRegistrationOptions, StaticRegistrationOptions, WorkDoneProgressOptions()
