/*
 * Hands the current composition's clipboard to the state and draws the editor through
 * EditorLayout. EditorLayout takes editability from the state, not from a parameter.
 */
package com.telmevel.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.telmevel.editor.compose.draw.EditorLayout

/**
 * The code editor: shows [state]'s content with line numbers and edits it through the keyboard
 * and the clipboard.
 */
@Composable
fun CodeEditor(
    state: CodeEditorState,
    modifier: Modifier = Modifier,
    showLineNumber: Boolean = true,
    pinLineNumber: Boolean = true,
    fontFamily: FontFamily = FontFamily.Monospace,
    fontSize: TextUnit = 14.sp,
) {
    val clipboard = LocalClipboard.current
    // The clipboard is set after each successful composition, so copy and paste use the clipboard
    // of the composition that last showed the state. Before that it is null, and they do nothing.
    SideEffect { state.clipboard = clipboard }

    EditorLayout(
        modifier = modifier,
        state = state,
        editable = state.editable,
        showLineNumber = showLineNumber,
        pinLineNumber = pinLineNumber,
        fontFamily = fontFamily,
        fontSize = fontSize
    )
}
