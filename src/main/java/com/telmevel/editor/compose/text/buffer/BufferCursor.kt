/*
 * Mutable serializable line-and-column position; the top-level function returns a new zero cursor
 * on each call.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
data class BufferCursor(
    var line: Int,
    var column: Int
) {
    companion object {
        val Zero = BufferCursor(0, 0)
    }
}

fun BufferCursor() = BufferCursor(0, 0)
