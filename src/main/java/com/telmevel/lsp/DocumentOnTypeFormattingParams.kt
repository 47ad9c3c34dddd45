package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The options field is encoded through FormattingOptionsSerializer, not a generated serializer, so
 * any change to the FormattingOptions shape must also be reflected in that serializer.
 */
@Serializable
data class DocumentOnTypeFormattingParams(
    /**
     * The document to format.
     */
    val textDocument: TextDocumentIdentifier,

    /**
     * The position around which the on type formatting should happen.
     * This is not necessarily the exact position where the character denoted
     * by the property `ch` got typed.
     */
    val position: Position,

    /**
     * The character that has been typed that triggered the formatting
     * on type request. That is not necessarily the last character that
     * got inserted into the document since the client could auto insert
     * characters as well (e.g. like automatic brace completion).
     */
    val ch: String,

    /**
     * The formatting options.
     */
    @Serializable(with = FormattingOptionsSerializer::class)
    val options: FormattingOptions
)
