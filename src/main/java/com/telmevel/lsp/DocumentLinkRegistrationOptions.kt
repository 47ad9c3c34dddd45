/*
 * Combines inherited document link options with a document selector that stays null unless one is
 * given.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration option for document links requests
 */
@Serializable
public data class DocumentLinkRegistrationOptions
/**
 * Because the only parameter has a default, Java callers also get a no-argument constructor.
 */
@JvmOverloads
constructor(

    override var documentSelector: List<DocumentFilter>? = null

) : DocumentLinkOptions(), TextDocumentRegistrationOptions
