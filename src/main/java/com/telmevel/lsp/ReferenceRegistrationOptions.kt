/*
 * Adds an optional, mutable document selector to reference options for registration.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ReferenceRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : ReferenceOptions(), TextDocumentRegistrationOptions
