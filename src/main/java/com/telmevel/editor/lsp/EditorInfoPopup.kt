/*
 * Shows composed content in a popup placed just above one character of the editor. show stores the
 * content and the position, and on first opening sizes the popup before showing it. After that,
 * Content measures what is drawn and, through onSizeChanged, resizes the popup and calls place
 * again. place has to run after every resize because the popup's top is computed from its own
 * height.
 */
package com.telmevel.editor.lsp

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.compose.ComposeInfoPopup
import io.github.rosemoe.sora.text.CharPosition

/**
 * A popup over the editor's text showing composed content just above a text position. It opens
 * at most half the editor's size and then takes the size of its content.
 */
internal class EditorInfoPopup(
    editor: KlyxEditor,
    localView: View,
    compositionContext: CompositionContext
) : ComposeInfoPopup(editor, localView, compositionContext) {
    private var content: @Composable () -> Unit by mutableStateOf({})
    private var position = CharPosition()

    @Composable
    override fun Content() {
        // wrapContentSize lets the content be measured at its natural size instead of filling the
        // popup, so the size reported here is the content's own size.
        val size = Modifier.wrapContentSize(Alignment.TopStart).onSizeChanged {
            setSize(it.width, it.height)
            place()
        }
        Surface(size, shape = MaterialTheme.shapes.small, tonalElevation = 3.dp, shadowElevation = 3.dp) {
            Box(Modifier.padding(8.dp)) { content() }
        }
    }

    fun show(position: CharPosition, content: @Composable () -> Unit) {
        this.content = content
        this.position = position
        // While the popup is already open, it keeps the size its content last reported and only
        // moves to the new position.
        if (!isShowing) {
            setSize(editor.width / 2, editor.height / 2)
            place()
            show()
        } else {
            place()
        }
    }

    private fun place() {
        val x = editor.getCharOffsetX(position.line, position.column)
        val top = editor.getCharOffsetY(position.line, position.column) - editor.rowHeight
        // The popup's bottom sits one row height above the character's y offset. For example,
        // offset 300, row 40 and height 120 put the top at 140. A top that would be negative is
        // clamped to 0, so near the first lines the popup may cover the text.
        setLocationAbsolutely(x.toInt(), (top - height).toInt().coerceAtLeast(0))
    }
}
