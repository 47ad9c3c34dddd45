package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * A null default keeps relative pattern support unstated, distinct from false.
 */
@Serializable
data class TextDocumentFilterClientCapabilities(
    /**
     * The client supports Relative Patterns.
     */
    var relativePatternSupport: Boolean? = null
)
