/*
 * When invoked, suspends in the selection state's text-change observation and adds no logic of its
 * own.
 */
package com.telmevel.editor.compose.selection

import kotlinx.coroutines.CoroutineScope

internal class TextChangesObserver(private val state: EditorSelectionState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.observeTextChanges()
    }
}
