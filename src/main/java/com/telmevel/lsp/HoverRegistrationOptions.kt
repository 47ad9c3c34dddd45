package com.telmevel.lsp

/**
 * A null documentSelector leaves document matching to the client's own selector.
 */
public data class HoverRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : HoverOptions(), TextDocumentRegistrationOptions
