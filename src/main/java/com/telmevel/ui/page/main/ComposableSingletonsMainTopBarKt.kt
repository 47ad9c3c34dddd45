package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.ui.component.FpsText
import com.telmevel.icons.Icons
import com.telmevel.icons.driveFileMove

internal object `ComposableSingletons$MainTopBarKt` {
    internal val `lambda$1881077953`: @Composable (() -> Unit) = {
        val settings = LocalAppSettings.current
        if (settings.showFps) {
            FpsText()
        }
    }

    internal val `lambda$-1014935741`: @Composable (() -> Unit) = {
        FileTreeButton()
    }

    internal val `lambda$-372719054`: @Composable (() -> Unit) = {
        FpsText()
    }

    internal val `lambda$1985328677`: @Composable (() -> Unit) = {
        Text("Klyx")
    }

    internal val `lambda$560258`: @Composable (() -> Unit) = {
        FileTreeButton()
    }

    internal val `lambda$696323600`: @Composable (() -> Unit) = {
        Icon(Icons.driveFileMove, "Open file tree")
    }
}
