/*
 * Extends HoverOptions with a mutable documentSelector that defaults to null when omitted.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public data class HoverRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : HoverOptions(), TextDocumentRegistrationOptions
