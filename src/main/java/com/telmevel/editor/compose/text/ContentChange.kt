/*
 * Serializable value describing one content change: range, offset, length, nullable text and
 * marker flag.
 */
package com.telmevel.editor.compose.text

import kotlinx.serialization.Serializable

@Serializable
data class ContentChange(
    val range: Range,
    val rangeOffset: Int,
    val rangeLength: Int,
    val text: String?,
    val forceMoveMarkers: Boolean
)
