/*
 * Serializable code action registration options, adding an optional document selector that
 * defaults to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CodeActionRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : CodeActionOptions(), TextDocumentRegistrationOptions
