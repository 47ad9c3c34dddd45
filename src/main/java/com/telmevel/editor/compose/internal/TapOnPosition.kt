/*
 * A callback that receives the position of a pointer event.
 */
package com.telmevel.editor.compose.internal

import androidx.compose.ui.geometry.Offset

internal fun interface TapOnPosition {
    fun onEvent(position: Offset)
}
