package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Code Lens registration options.
 */
@Serializable
public data class CodeLensRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
) : CodeLensOptions(), TextDocumentRegistrationOptions
