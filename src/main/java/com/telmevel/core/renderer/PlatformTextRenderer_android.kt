/*
 * Android factory for the PlatformTextRenderer type: it wraps the given context and density in an
 * AndroidTextRenderer and returns it.
 */
package com.telmevel.core.renderer

import android.content.Context
import androidx.compose.ui.unit.Density
import com.telmevel.editor.compose.renderer.AndroidTextRenderer
import com.telmevel.editor.compose.renderer.PlatformTextRenderer

fun PlatformTextRenderer(context: Context, density: Density): PlatformTextRenderer =
    AndroidTextRenderer(
        context = context,
        density = density,
    )
