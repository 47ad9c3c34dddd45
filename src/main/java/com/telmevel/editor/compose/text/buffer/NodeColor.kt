/*
 * The two colors a tree node can carry, serializable along with it.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
internal enum class NodeColor {
    Red, Black
}
