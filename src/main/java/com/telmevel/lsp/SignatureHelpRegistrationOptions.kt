/*
 * Serializable signature help registration options: trigger and retrigger character lists, which
 * must be passed but may be null, plus a mutable document selector that starts null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SignatureHelpRegistrationOptions(
    val triggerCharacters: List<String>?,
    val retriggerCharacters: List<String>?,
    override var documentSelector: List<DocumentFilter>? = null
) : WorkDoneProgressOptions(), TextDocumentRegistrationOptions
