package com.telmevel.nodegraph

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** What the canvas gestures do. */
@Immutable
data class GraphSettings(
    /** A long press on a wire deletes it (otherwise it opens the canvas menu). */
    val deleteWireOnLongPress: Boolean = true,
    /** A double tap on a wire splits it with a reroute dot. */
    val rerouteWireOnDoubleTap: Boolean = true,
)

@Immutable
data class GraphColors(
    val titleColor: Color,
    val labelColor: Color,
    val nodeOutlineColor: Color,
    val panelBackgroundColor: Color,
    val nodeBackgroundColor: Color,
    val graphBackgroundColor: Color,
    val selectionColor: Color,
)

object GraphDefaults {
    /** With [interactive], long-pressing a wire deletes it and double-tapping it adds a reroute dot. */
    fun settings(interactive: Boolean = true): GraphSettings =
        GraphSettings(deleteWireOnLongPress = interactive, rerouteWireOnDoubleTap = interactive)

    fun colors(
        titleColor: Color = Color(0xFFE0E0F0),
        labelColor: Color = Color(0xFFA0A0B8),
        nodeOutlineColor: Color = Color(0xFF3A3A55),
        panelBackgroundColor: Color = Color(0xFF15151F),
        nodeBackgroundColor: Color = Color(0xFF1C1C2E),
        graphBackgroundColor: Color = Color(0xFF0D0D14),
        selectionColor: Color = Color(0xFFFFB300),
    ): GraphColors = GraphColors(
        titleColor, labelColor, nodeOutlineColor, panelBackgroundColor, nodeBackgroundColor,
        graphBackgroundColor, selectionColor,
    )
}
