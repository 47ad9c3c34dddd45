package com.telmevel.editor.compose.text

import androidx.compose.ui.text.TextRange

/**
 * A single edit that replaces the text in [range] with [text].
 */
data class ContentEditOperation(
    val range: TextRange,
    val text: CharSequence?,
)
