package com.telmevel.editor.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.telmevel.editor.KlyxEditor
import io.github.rosemoe.sora.widget.base.EditorPopupWindow

/**
 * A popup window of the sora editor whose content is composed, as part of the composition of
 * [localView]. [features] are the library's EditorPopupWindow.FEATURE_* flags.
 */
abstract class ComposeEditorPopup(
    editor: KlyxEditor,
    localView: View,
    compositionContext: CompositionContext,
    features: Int,
) : EditorPopupWindow(editor, features) {

    protected val composeView = ComposeView(localView.context).apply {
        // The popup's window is not under the activity's view tree, so it borrows its owners.
        setViewTreeLifecycleOwner(localView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(localView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(localView.findViewTreeSavedStateRegistryOwner())
        setParentCompositionContext(compositionContext)
        setContent { this@ComposeEditorPopup.Content() }
    }

    init {
        setContentView(composeView)
    }

    @Composable
    protected abstract fun Content()
}
