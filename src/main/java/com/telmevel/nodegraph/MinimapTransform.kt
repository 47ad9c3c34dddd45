package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset

/**
 * Encapsulates the geometric mapping between graph space and minimap space.
 *
 * Holds all values needed to convert between the two coordinate frames so that
 * graph-to-map and map-to-graph conversions are centralized and consistent.
 */
internal data class MinimapTransform(
    val minX: Float,
    val minY: Float,
    val boundsW: Float,
    val boundsH: Float,
    val mapW: Float,
    val mapH: Float,
) {
    /**
     * Converts a graph-space position to minimap pixel coordinates.
     */
    fun graphToMap(g: Offset): Offset = Offset(
        x = (g.x - minX) / boundsW * mapW,
        y = (g.y - minY) / boundsH * mapH,
    )

    /**
     * Converts a minimap pixel position to graph-space coordinates.
     */
    fun mapToGraph(m: Offset): Offset = Offset(
        x = minX + (m.x / mapW) * boundsW,
        y = minY + (m.y / mapH) * boundsH,
    )
}
