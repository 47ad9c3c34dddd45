/*
 * Creates CodeEditorState objects from a string or from a KxFile. The composable variants remember
 * the state and use a composition-bound coroutine scope on Dispatchers.Default. The plain variants
 * build their own Default-dispatcher scope with DefaultMonotonicFrameClock added. File-based
 * overloads read the file's text once and are always editable.
 */
package com.telmevel.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DefaultMonotonicFrameClock
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.telmevel.core.file.KxFile
import com.telmevel.editor.compose.text.Content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

@Composable
fun rememberCodeEditorState(
    initialText: String = "",
    editable: Boolean = true,
): CodeEditorState {
    val scope = rememberCoroutineScope { Dispatchers.Default }

    // The scope is one of the keys, so a change to initialText, editable or the scope builds a
    // fresh Content and drops any edits.
    return remember(initialText, editable, scope) {
        CodeEditorState(
            content = Content(initialText),
            editable = editable,
            scope = scope
        )
    }
}

@Composable
fun rememberCodeEditorState(file: KxFile): CodeEditorState {
    val scope = rememberCoroutineScope { Dispatchers.Default }

    // The state is keyed only on file, so the text is read just once per file.
    return remember(file) {
        CodeEditorState(file, scope)
    }
}

fun CodeEditorState(
    file: KxFile
): CodeEditorState {
    // DefaultMonotonicFrameClock gives this scope a frame clock outside any composition.
    val scope = CoroutineScope(Dispatchers.Default) + DefaultMonotonicFrameClock
    return CodeEditorState(file, scope)
}

fun CodeEditorState(
    initialText: String,
): CodeEditorState {
    val scope = CoroutineScope(Dispatchers.Default) + DefaultMonotonicFrameClock
    return CodeEditorState(
        content = Content(initialText),
        editable = true,
        scope = scope
    )
}

/**
 * A state holding [file]'s text.
 */
fun CodeEditorState(
    file: KxFile,
    scope: CoroutineScope,
): CodeEditorState = CodeEditorState(
    content = Content(file.readText()),
    editable = true,
    scope = scope
)
