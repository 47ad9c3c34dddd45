package com.telmevel.editor.compose.text

/**
 * One applied change: [oldText] at [oldPosition] became [newText] at [newPosition] (offsets).
 */
data class TextChange(
    val oldPosition: Int,
    val oldText: String,
    val newPosition: Int,
    val newText: String,
)
