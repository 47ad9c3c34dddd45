/*
 * Holds two composable lambdas: closeTabLabel draws the "Close Tab" text with a dimmed shortcut
 * hint, and closeTabTooltip shows that same label inside a themed PlainTooltip.
 */
package com.telmevel.ui.component.editor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** Static singletons for composable lambdas */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsEditorTabKt {
    /**
     * The hint color comes from the surrounding LocalContentColor rather than a fixed theme color.
     */
    internal val closeTabLabel: @Composable () -> Unit = {
        val contentColor = LocalContentColor.current

        Text(buildAnnotatedString {
            // Two trailing spaces are the only gap between the label and the shortcut hint.
            append("Close Tab  ")

            // Shortcut hint is drawn in a dimmed content color
            withStyle(SpanStyle(color = contentColor.copy(alpha = 0.7f))) {
                append("Ctrl-W")
            }
        })
    }

    /**
     * Reuses closeTabLabel as the tooltip content, so both share one definition; the TooltipScope
     * receiver limits use to tooltip slots.
     */
    internal val closeTabTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
            content = closeTabLabel
        )
    }
}
