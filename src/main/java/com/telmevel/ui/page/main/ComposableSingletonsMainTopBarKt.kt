/*
 * Composable lambdas for the main top bar: the title, an FPS counter in conditional and
 * unconditional forms, file tree buttons for compact and wide layouts, and the icon for opening
 * the file tree.
 */
package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.ui.component.FpsText
import com.telmevel.icons.Icons
import com.telmevel.icons.driveFileMove

internal object `ComposableSingletons$MainTopBarKt` {
    /**
     * Draws nothing unless the showFps setting is on.
     */
    internal val fpsTextIfEnabled: @Composable (() -> Unit) = {
        val settings = LocalAppSettings.current
        if (settings.showFps) {
            FpsText()
        }
    }

    internal val compactFileTreeButton: @Composable (() -> Unit) = {
        FileTreeButton()
    }

    internal val fpsText: @Composable (() -> Unit) = {
        FpsText()
    }

    internal val klyxTitle: @Composable (() -> Unit) = {
        Text("Klyx")
    }

    /**
     * Renders the same button as the compact variant.
     */
    internal val wideFileTreeButton: @Composable (() -> Unit) = {
        FileTreeButton()
    }

    internal val openFileTreeIcon: @Composable (() -> Unit) = {
        Icon(Icons.driveFileMove, "Open file tree")
    }
}
