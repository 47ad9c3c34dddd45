package com.telmevel.editor.compose

import android.view.View

import androidx.compose.runtime.CompositionContext

import com.telmevel.editor.KlyxEditor

abstract class ComposeActionPopup(
    editor: KlyxEditor,
    localView: View,
    compositionContext: CompositionContext
) : ComposeEditorPopup(editor, localView, compositionContext, 2) {

    /**
     * Dismisses the popup once an action has been performed in it.
     */
    protected open fun onActionPerformed(actionId: String) {
        // Overrides that skip the super call leave the popup open after an action.
        dismiss()
    }
}
