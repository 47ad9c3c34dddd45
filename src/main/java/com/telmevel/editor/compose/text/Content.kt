package com.telmevel.editor.compose.text

import com.telmevel.editor.compose.text.buffer.emptyTextBuffer
import com.telmevel.editor.compose.text.buffer.toTextBuffer

/**
 * Creates an empty [Content] instance.
 */
fun Content(): Content = emptyContent()

/**
 * Creates an empty [Content] instance.
 */
fun emptyContent(): Content = Content(emptyTextBuffer)

/**
 * Creates a [Content] instance with the initial content set to [text].
 */
fun Content(
    text: String,
): Content = Content(
    buffer = text.toTextBuffer(),
)
