package com.telmevel.editor.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * How far the editor's content is scrolled, in pixels from its top-left corner.
 */
class EditorScrollState {
    var offset: Offset by mutableStateOf(Offset.Zero)
        internal set
}
