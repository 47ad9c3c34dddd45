package com.telmevel.editor.compose

import android.view.View
import android.widget.Magnifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * Creates the platform magnifier shown over text while a handle is dragged.
 */
interface PlatformMagnifierFactory {
    /** Whether the zoom can change after the magnifier is created. */
    val canUpdateZoom: Boolean

    fun create(
        view: View,
        useTextDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl
}

/**
 * API 28 has only the text-style magnifier, at a fixed zoom.
 */
@RequiresApi(28)
object PlatformMagnifierFactoryApi28Impl : PlatformMagnifierFactory {
    override val canUpdateZoom: Boolean = false

    override fun create(
        view: View,
        useTextDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): PlatformMagnifierImpl = PlatformMagnifierImpl(Magnifier(view))

    open class PlatformMagnifierImpl(val magnifier: Magnifier) {
        /** Shows the magnifier at [sourceCenter]; this API level cannot place it or zoom. */
        open fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float) {
            magnifier.show(sourceCenter.x, sourceCenter.y)
        }
    }
}
