/*
 * Serializable registration options extending type hierarchy options; document selector and id
 * stay null unless set.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable data class TypeHierarchyRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override var id: String? = null,
) : TypeHierarchyOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
