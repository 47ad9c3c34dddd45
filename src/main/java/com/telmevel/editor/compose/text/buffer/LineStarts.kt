/*
 * Serializable result of a line scan: start offsets, break counts, and an ASCII flag.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
internal data class LineStarts(
    val lineStarts: List<Int>,
    val cr: Int,
    val lf: Int,
    val crlf: Int,
    val isBasicASCII: Boolean
)
