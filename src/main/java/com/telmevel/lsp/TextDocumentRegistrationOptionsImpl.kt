/*
 * Internal class behind the options interface, holding only the mutable document selector.
 */
package com.telmevel.lsp

internal class TextDocumentRegistrationOptionsImpl(override var documentSelector: List<DocumentFilter>?) :
    TextDocumentRegistrationOptions
