/*
 * Serializable span of one text buffer between two cursors, with length and line-feed count.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
internal data class Piece(
    val bufferIndex: Int,
    val start: BufferCursor,
    val end: BufferCursor,
    val lineFeedCnt: Int,
    val length: Int,
)
