/*
 * Keeps three composable lambdas for the terminal page, each created once as a field and reused: a
 * settings icon, a "Create Session" label and an "Enter your username" text.
 */
package com.telmevel.ui.page.terminal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.icons.Icons
import com.telmevel.icons.settings
import com.telmevel.ui.theme.lilexFontFamily

internal object ComposableSingletonsTerminalPageKt {
    /**
     * The icon's contentDescription is null, so screen readers announce nothing for it.
     */
    internal val lambda_1745023857: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.settings,
            contentDescription = null,
        )
    }
    /**
     * Takes a RowScope receiver, so it fits only row-content slots.
     */
    internal val lambda_768668277: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Create Session",
            fontFamily = lilexFontFamily,
        )
    }
    internal val lambda_129698356: @Composable (() -> Unit) = {
        Text(
            text = "Enter your username",
        )
    }
}
