/*
 * Builds an android.widget.Magnifier on API 29 and wraps it for the editor. It returns either the
 * platform's text-default magnifier or one from Magnifier.Builder, where only the specified size,
 * corner radius, elevation and zoom are applied. The returned wrapper extends the API 28 wrapper,
 * and its update can change zoom and place the magnifier window at an explicit center.
 */
package com.telmevel.editor.compose

import android.os.Build
import android.view.View
import android.widget.Magnifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import kotlin.math.roundToInt

@RequiresApi(Build.VERSION_CODES.Q)
object PlatformMagnifierFactoryApi29Impl : PlatformMagnifierFactory {

    /**
     * Reported as true because update below sets Magnifier.zoom, a setter the platform adds in API
     * 29.
     */
    override val canUpdateZoom: Boolean = true

    override fun create(
        view: View,
        useTextDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): PlatformMagnifierImpl {
        // With useTextDefault every other argument is ignored, initialZoom included.
        return if (useTextDefault) {
            PlatformMagnifierImpl(Magnifier(view))
        } else {
            val sizeSpecified = size.isSpecified
            val cornerRadiusSpecified = cornerRadius.isSpecified
            val elevationSpecified = elevation.isSpecified

            // Unspecified values are skipped so the builder keeps its platform defaults for them.
            val builder = Magnifier.Builder(view).apply {
                if (sizeSpecified) {
                    val sizePx = with(density) { size.toSize() }
                    // Dp is converted to pixels and rounded, e.g. 100.dp by 48.dp at density 2.5
                    // gives 250 by 120.
                    setSize(sizePx.width.roundToInt(), sizePx.height.roundToInt())
                }
                if (cornerRadiusSpecified) {
                    setCornerRadius(with(density) { cornerRadius.toPx() })
                }
                if (elevationSpecified) {
                    setElevation(with(density) { elevation.toPx() })
                }
                // NaN means no zoom was requested, so the builder's default zoom stays.
                if (!initialZoom.isNaN()) {
                    setInitialZoom(initialZoom)
                }
                setClippingEnabled(clippingEnabled)
            }

            PlatformMagnifierImpl(builder.build())
        }
    }

    class PlatformMagnifierImpl(
        magnifier: Magnifier
    ) : PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(magnifier) {
        override fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float) {
            // A NaN zoom leaves the current zoom unchanged.
            if (!zoom.isNaN()) {
                magnifier.zoom = zoom
            }
            if (magnifierCenter.isSpecified) {
                magnifier.show(
                    sourceCenter.x,
                    sourceCenter.y,
                    magnifierCenter.x,
                    magnifierCenter.y,
                )
            } else {
                // Without a magnifier center the platform chooses where the window appears
                // relative to the source point.
                magnifier.show(sourceCenter.x, sourceCenter.y)
            }
        }
    }
}
