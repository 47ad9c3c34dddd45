/*
 * An abstract ComposeEditorPopup that passes its editor, view and composition context through and
 * sets the last argument to 5.
 */
package com.telmevel.editor.compose

import android.view.View

import androidx.compose.runtime.CompositionContext

import com.telmevel.editor.KlyxEditor

abstract class ComposeInfoPopup(
    editor: KlyxEditor,
    localView: View,
    compositionContext: CompositionContext
) : ComposeEditorPopup(editor, localView, compositionContext, 5)
