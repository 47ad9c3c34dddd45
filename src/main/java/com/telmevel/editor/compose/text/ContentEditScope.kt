/*
 * Declares the edits a caller can make inside Content.edit: inserting, appending, deleting by
 * count or range, and replacing a range. Each method returns the scope, so calls chain. Because
 * the interface is sealed, every implementation is in this module.
 */
package com.telmevel.editor.compose.text

import androidx.compose.ui.text.TextRange

/**
 * Scope for editing content through insert, append, delete and replace calls.
 */
sealed interface ContentEditScope : Appendable {
    fun insert(text: CharSequence): ContentEditScope

    fun insert(text: CharSequence, range: TextRange): ContentEditScope

    override fun append(value: Char): ContentEditScope

    override fun append(value: CharSequence?): ContentEditScope

    override fun append(value: CharSequence?, startIndex: Int, endIndex: Int): ContentEditScope

    fun deleteBackward(count: Int = 1): ContentEditScope

    fun deleteForward(count: Int = 1): ContentEditScope

    fun delete(range: TextRange): ContentEditScope

    fun replaceRange(range: TextRange, replacement: CharSequence): ContentEditScope
}
