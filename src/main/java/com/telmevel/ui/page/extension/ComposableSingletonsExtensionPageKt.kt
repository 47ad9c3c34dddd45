/*
 * Holds the fixed pieces of an extensions page as shared lambda values: the title, an experimental
 * notice shown in a tooltip, icons, button labels and a loading indicator. The helper above
 * ignores its key and tracked arguments and returns the block itself, so each property is exactly
 * the typed composable lambda. The lambdas that take a TooltipScope, BoxScope or RowScope receiver
 * can only be invoked inside a slot that provides that scope.
 */
package com.telmevel.ui.page.extension

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import com.telmevel.icons.Add
import com.telmevel.icons.Edit
import com.telmevel.icons.Icons
import com.telmevel.icons.Info
import com.telmevel.icons.Visibility

// The compiler already makes each block a composable lambda instance, so it is handed on as it is:
// wrapping it again in composableLambdaInstance breaks the ones with a receiver (RowScope, BoxScope...).
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun <T : Any> ComposableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block

/**
 * Properties are set in declaration order on first access to the object, but each holds only a
 * lambda, so nothing is composed until a caller invokes one.
 */
@Suppress("ClassName")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
internal object ComposableSingletonsExtensionPageKt {
    /**
     * Each instance passes its own fixed number as its key, and every one passes false
     * for tracked.
     */
    internal val extensionsTitle =
        ComposableLambdaInstance<@Composable () -> Unit>(
            -51890273,
            false
        ) {
            Text("Extensions")
        }

    internal val experimentalNoticeText =
        ComposableLambdaInstance<@Composable () -> Unit>(
            1869471451,
            false
        ) {
            Text("Extensions are experimental.")
        }

    internal val experimentalNoticeTooltip =
        ComposableLambdaInstance<@Composable TooltipScope.() -> Unit>(
            1325672585,
            false
        ) {
            // experimentalNoticeText is read only when the tooltip composes, so the tooltip and
            // any direct use of the notice share one lambda instance.
            PlainTooltip(
                content = experimentalNoticeText
            )
        }

    internal val infoIcon =
        ComposableLambdaInstance<@Composable () -> Unit>(
            -1236007665,
            false
        ) {
            // A null content description keeps accessibility services from announcing this icon,
            // unlike the edit and view icons below, which pass a label.
            Icon(Icons.Info, null)
        }

    internal val newExtensionLabel =
        ComposableLambdaInstance<@Composable () -> Unit>(
            932497532,
            false
        ) {
            Text("New Extension")
        }

    internal val newExtensionIcon =
        ComposableLambdaInstance<@Composable () -> Unit>(
            -104619045,
            false
        ) {
            Icon(Icons.Add, null)
        }

    internal val loadingIndicator =
        ComposableLambdaInstance<@Composable BoxScope.() -> Unit>(
            -94728541,
            false
        ) {
            // The BoxScope receiver means this indicator can only be passed as content to a slot
            // that supplies a Box scope.
            ContainedLoadingIndicator()
        }

    internal val editIcon =
        ComposableLambdaInstance<@Composable () -> Unit>(
            1932776367,
            false
        ) {
            Icon(Icons.Edit, "Edit")
        }

    internal val viewIcon =
        ComposableLambdaInstance<@Composable () -> Unit>(
            1525866886,
            false
        ) {
            Icon(Icons.Visibility, "View")
        }

    /**
     * The RowScope receiver lets these labels fill slots such as button content, which lay out
     * their children in a row.
     */
    internal val deleteLabel =
        ComposableLambdaInstance<@Composable RowScope.() -> Unit>(
            -1473238887,
            false
        ) {
            Text("Delete")
        }

    internal val uninstallLabel =
        ComposableLambdaInstance<@Composable RowScope.() -> Unit>(
            1748576733,
            false
        ) {
            // The onErrorContainer color makes this text readable only when it is drawn on an
            // error-container background.
            Text("Uninstall", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.labelMedium)
        }

    internal val installedLabel =
        ComposableLambdaInstance<@Composable RowScope.() -> Unit>(
            356472241,
            false
        ) {
            Text("Installed", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
}
