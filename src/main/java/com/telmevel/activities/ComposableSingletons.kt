/*
 * Holds the crash report screen's titles, labels, tooltips and icons as stored composable lambdas
 * that callers pass into slot parameters. Each tooltip value wraps its matching tooltip text value
 * in a PlainTooltip, so editing a text value also changes its tooltip.
 */
package com.telmevel.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.telmevel.icons.Close
import com.telmevel.icons.ContentCopy
import com.telmevel.icons.Icons

internal object ComposableSingletons {
  // Shared composable pieces of the crash report screen.
  @OptIn(ExperimentalMaterial3Api::class)
  object CrashActivityKt {
    /**
     * One line with an ellipsis means a narrow width truncates the title instead of wrapping it.
     */
    internal val crashTitle: @Composable () -> Unit = {
      Text(
        text = "App Crash Report",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
    }

    internal val closeAppTooltipText: @Composable () -> Unit = {
      Text(text = "Close App")
    }

    /**
     * The TooltipScope receiver matches the tooltip slot type that PlainTooltip needs.
     */
    internal val closeAppTooltip: @Composable TooltipScope.() -> Unit = {
      PlainTooltip(content = closeAppTooltipText)
    }

    /**
     * This description gives screen readers the same words as the tooltip text.
     */
    internal val closeAppIcon: @Composable () -> Unit = {
      Icon(Icons.Close, contentDescription = "Close App")
    }

    internal val reportCrashTooltipText: @Composable () -> Unit = {
      Text(text = "Report Crash")
    }

    internal val reportCrashTooltip: @Composable TooltipScope.() -> Unit = {
      PlainTooltip(content = reportCrashTooltipText)
    }

    /**
     * The RowScope receiver fits slots that supply a row scope, such as Material3 button content.
     */
    internal val reportCrashButtonText: @Composable RowScope.() -> Unit = {
      Text(text = "Report Crash")
    }

    internal val copyText: @Composable () -> Unit = {
      Text(text = "Copy")
    }

    /**
     * A null content description makes accessibility services skip the icon, so any spoken label
     * must come from other content.
     */
    internal val copyIcon: @Composable () -> Unit = {
      Icon(imageVector = Icons.ContentCopy, contentDescription = null)
    }
  }
}
