/*
 * Serializable inline completion item whose insertText is a OneOf over String and StringValue;
 * filterText, range and command may be null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class InlineCompletionItem(
    val insertText: OneOf<String, StringValue>,
    val filterText: String?,
    val range: Range?,
    val command: Command?
)
