/*
 * Shows one of up to five caller-supplied layouts, chosen by the width of the window size class
 * from LocalWindowSizeClass, and animates the swap when that class changes. Only compactLayout is
 * required, and it comes last so callers can pass it as a trailing lambda.
 */
package com.telmevel.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import com.telmevel.LocalWindowSizeClass

@Composable
fun AdaptiveLayout(
    mediumLayout: (@Composable () -> Unit)? = null,
    expandedLayout: (@Composable () -> Unit)? = null,
    largeLayout: (@Composable () -> Unit)? = null,
    extraLargeLayout: (@Composable () -> Unit)? = null,
    compactLayout: @Composable () -> Unit
) {
    val windowSizeClass = LocalWindowSizeClass.current
    // The content lambda branches on targetClass rather than windowSizeClass, so during a
    // transition the outgoing content keeps the layout picked for the old class.
    AnimatedContent(windowSizeClass) { targetClass ->
        // Each size falls back to the next smaller layout, ending with the compact one
        when {
            // Breakpoints are tested from widest to narrowest, so the first match wins; e.g. width
            // 1000 fails 1600 and 1200, passes 840, and shows expandedLayout, or mediumLayout, or
            // compactLayout if those are null.
            targetClass.isWidthAtLeastBreakpoint(1600) -> {
                (extraLargeLayout
                    ?: largeLayout
                    ?: expandedLayout
                    ?: mediumLayout
                    ?: compactLayout)()
            }

            targetClass.isWidthAtLeastBreakpoint(1200) -> {
                (largeLayout
                    ?: expandedLayout
                    ?: mediumLayout
                    ?: compactLayout)()
            }

            targetClass.isWidthAtLeastBreakpoint(840) -> {
                (expandedLayout
                    ?: mediumLayout
                    ?: compactLayout)()
            }

            targetClass.isWidthAtLeastBreakpoint(600) -> {
                (mediumLayout
                    ?: compactLayout)()
            }

            else -> {
                compactLayout()
            }
        }
    }
}
