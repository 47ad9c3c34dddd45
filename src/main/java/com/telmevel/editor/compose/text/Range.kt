package com.telmevel.editor.compose.text

import kotlinx.serialization.Serializable

/**
 * A span of [Content] from a start to an end position. Lines count from 1 and columns from 0,
 * as in [Cursor].
 */
@Serializable
data class Range(
    val startLineNumber: Int,
    val startColumn: Int,
    val endLineNumber: Int,
    val endColumn: Int,
)
