/*
 * Builds TextEdit values through a function backed by a private data class.
 */
@file:JvmName("TextEditKt")

package com.telmevel.lsp

private data class TextEditImpl(
    override val range: Range,
    override val newText: String
) : TextEdit

fun TextEdit(range: Range, newText: String): TextEdit = TextEditImpl(
    range, newText
)
