/*
 * Serializable registration options for type definition, carrying an optional document selector
 * and registration id.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an instance needs no arguments.
 */
@Serializable
public data class TypeDefinitionRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,

    override var id: String? = null
) : TypeDefinitionOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
