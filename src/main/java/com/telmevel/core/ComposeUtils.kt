/*
 * Wraps a ComposeView in a new FrameLayout that holds the view-tree lifecycle and saved-state
 * owners, which Compose finds by walking up from the view to its parents.
 */
package com.telmevel.core

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Wraps this ComposeView in a FrameLayout that carries the given lifecycle and saved-state owners.
 *
 * @return The parent FrameLayout.
 */
fun ComposeView.createParent(
    context: Context,
    viewTreeLifecycleOwner: LifecycleOwner?,
    viewTreeSavedStateRegistryOwner: SavedStateRegistryOwner?
): FrameLayout {
    val parent = FrameLayout(context).apply {
        id = android.R.id.content
        setViewTreeLifecycleOwner(viewTreeLifecycleOwner)
        setViewTreeSavedStateRegistryOwner(viewTreeSavedStateRegistryOwner)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    // The owners are set on the parent before the view is added, and addView throws if this
    // ComposeView already has a parent.
    parent.addView(this)
    return parent
}
