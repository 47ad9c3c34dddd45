/*
 * Adds a WindowSizeClass check that is true when the width reaches the medium or expanded lower
 * bound.
 */
package com.telmevel

import androidx.window.core.layout.WindowSizeClass

fun WindowSizeClass.isWidthAtLeastMediumOrExpanded() =
    isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND) ||
            isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND)
