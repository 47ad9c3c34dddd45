/*
 * Holds serializable completion registration options: trigger and commit characters, resolve
 * support, item options and a document selector.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Only documentSelector has a default, so the other four nullable fields must be passed
 * explicitly, even as null.
 */
@Serializable
data class CompletionRegistrationOptions(
    val triggerCharacters: List<String>?,
    val allCommitCharacters: List<String>?,
    val resolveProvider: Boolean?,
    val completionItem: CompletionItemOptions?,
    override var documentSelector: List<DocumentFilter>? = null,
) : WorkDoneProgressOptions(), TextDocumentRegistrationOptions {

    companion object
}
