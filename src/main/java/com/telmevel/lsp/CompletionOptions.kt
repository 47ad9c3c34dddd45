/*
 * Serializable completion settings extending WorkDoneProgressOptions, whose trigger characters,
 * commit characters, resolve flag and item options may each be null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CompletionOptions(
    val triggerCharacters: List<String>?,
    val allCommitCharacters: List<String>?,
    val resolveProvider: Boolean?,
    val completionItem: CompletionItemOptions?
) : WorkDoneProgressOptions()
