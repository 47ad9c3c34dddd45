package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A text edit applicable to a text document.
 */
@Serializable(with = TextEditSerializer::class)
sealed interface TextEdit {
    /**
     * The range of the text document to be manipulated. To insert
     * text into a document create a range where start === end.
     */
    val range: Range

    /**
     * The string to be inserted. For delete operations use an
     * empty string.
     */
    val newText: String

    /**
     * This empty companion lets extensions be declared on TextEdit itself and called as
     * TextEdit.name(...).
     */
    companion object
}
