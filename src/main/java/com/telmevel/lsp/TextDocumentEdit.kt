/*
 * Serializable edit pairing a document identifier with its edits, each either TextEdit or
 * SnippetTextEdit.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * TextEdit entries are encoded through TextEditSerializer.
 */
@Serializable
public data class TextDocumentEdit(
    public val textDocument: OptionalVersionedTextDocumentIdentifier,
    public val edits: List<OneOf<@Serializable(with = TextEditSerializer::class) TextEdit, SnippetTextEdit>>,
)
