/*
 * Serializable rename registration options that extend RenameOptions, with a mutable
 * documentSelector defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class RenameRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null
) : RenameOptions(), TextDocumentRegistrationOptions
