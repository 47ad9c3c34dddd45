/*
 * Gives Compose code one platform text renderer built from the current context and density, kept
 * across recompositions.
 */
package com.telmevel.core.renderer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.telmevel.editor.compose.renderer.PlatformTextRenderer

@Composable
fun rememberPlatformTextRenderer(): PlatformTextRenderer {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Keyed on both values, so a new context or density gives a fresh renderer instead of one
    // measuring with old metrics.
    val renderer = remember(context, density) {
        PlatformTextRenderer(context, density)
    }

    return renderer
}
