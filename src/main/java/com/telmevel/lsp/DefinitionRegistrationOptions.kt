package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration options for the definition request
 */
@Serializable
data class DefinitionRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : DefinitionOptions(), TextDocumentRegistrationOptions
