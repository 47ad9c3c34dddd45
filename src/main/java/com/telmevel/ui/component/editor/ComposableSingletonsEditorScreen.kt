/*
 * Holds a composable row label reading "Open in Default App", kept as one shared lambda instance.
 */
package com.telmevel.ui.component.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Static singletons for composable lambdas */
internal object ComposableSingletonsEditorScreenKt {
    /**
     * The RowScope receiver lets this fill a Row-based content slot.
     */
    internal val openInDefaultAppLabel: @Composable RowScope.() -> Unit = {
        Text("Open in Default App")
    }
}
