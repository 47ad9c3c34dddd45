/*
 * Builds the row of virtual keys shown below the editor, routing each key to whichever editor kind
 * the tab uses. The act extension is the single dispatch point: it takes one action for the
 * Compose editor state and one for the sora editor, and runs the one that matches. Undo and redo
 * are enabled from the view model's flows, and the brackets come from a fixed list.
 */
package com.telmevel.ui.component.editor

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.automirrored.outlined.Redo
import androidx.compose.material.icons.automirrored.outlined.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.EditorState
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.compose.CodeEditorState
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardArrowUp
import com.telmevel.viewmodel.EditorViewModel
import androidx.compose.material.icons.Icons as MaterialIcons

/** The keys after TAB: the brackets the setting names. */
private val VirtualKeys: List<String> = listOf("(", ")", "[", "]", "{", "}")

/**
 * The virtual keys above the keyboard: undo and redo (enabled by the view model's flags), TAB and
 * one key per entry of [VirtualKeys], each acting on [editorState]; the arrow at the end is the
 * menu toggle.
 */
@Composable
fun VirtualKeysRow(editorState: EditorState, viewModel: EditorViewModel) {
    // Collected as state so the buttons enable or disable as soon as the view model's flags
    // change.
    val canUndo by viewModel.canUndo.collectAsState()
    val canRedo by viewModel.canRedo.collectAsState()
    val fontFamily = LocalAppSettings.current.editor.fontFamily.resolveFontFamily()
    // This is local to the row and flipped only by the arrow button; it drives the arrow's
    // rotation.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees over 300 ms, so the upward arrow points down while
    // expanded.
    val arrowRotation by animateFloatAsState(if (expanded) 180f else 0f, tween(300), label = "arrow_rotation")

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(
            Modifier.weight(1f).horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both editor kinds name the method undo, so the two lambdas look alike but bind to
            // different receivers.
            IconButton(onClick = { editorState.act({ undo() }, { undo() }) }, Modifier.size(40.dp), enabled = canUndo) {
                Icon(MaterialIcons.AutoMirrored.Outlined.Undo, "Undo")
            }
            IconButton(onClick = { editorState.act({ redo() }, { redo() }) }, Modifier.size(40.dp), enabled = canRedo) {
                Icon(MaterialIcons.AutoMirrored.Outlined.Redo, "Redo")
            }
            VerticalDivider(Modifier.height(20.dp).padding(horizontal = 4.dp))
            // Each kind's own Tab: the Compose editor types a tab, sora indents or commits its tab.
            TextButton(onClick = { editorState.act({ insertText("\t") }, { indentOrCommitTab() }) }) {
                Text("TAB", fontFamily = fontFamily)
            }
            VirtualKeys.forEach { key ->
                TextButton(onClick = { editorState.act({ insertText(key) }, { insertText(key, key.length) }) }) {
                    Text(key, fontFamily = fontFamily)
                }
            }
        }
        // The other version's toggle also called its caller's action; this version names none.
        IconButton(onClick = { expanded = !expanded }, Modifier.padding(end = 8.dp).size(40.dp)) {
            // A null content description marks the arrow as decorative for accessibility services.
            Icon(Icons.KeyboardArrowUp, null, Modifier.rotate(arrowRotation))
        }
    }
}

/**
 * Runs compose on the Compose editor's state, or sora on the attached editor. While no sora editor
 * is attached, state.editor is null and the tap does nothing.
 */
private fun EditorState.act(compose: CodeEditorState.() -> Unit, sora: KlyxEditor.() -> Unit) {
    when (this) {
        is ComposeEditorState -> state.compose()
        is SoraEditorState -> state.editor?.sora()
    }
}
