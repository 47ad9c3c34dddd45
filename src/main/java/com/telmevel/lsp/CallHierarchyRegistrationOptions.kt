package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Call hierarchy options used during static or dynamic registration.
 */
@Serializable
data class CallHierarchyRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null
) : CallHierarchyOptions(), TextDocumentRegistrationOptions,
    StaticRegistrationOptions
