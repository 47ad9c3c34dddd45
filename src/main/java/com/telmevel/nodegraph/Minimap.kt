/*
 * Draws a small overview of the node graph: a header label above a 200x130 dp canvas that scales
 * the padded bounding box of all nodes into the canvas and outlines the region the main view
 * currently shows. The draw lambda builds a MinimapTransform on every draw and stores it in shared
 * state. The tap and drag handlers read that stored transform, so input is ignored until at least
 * one draw has run. A tap recentres the main view on the tapped graph point, and a drag shifts the
 * pan offset by the drag converted into graph units.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Margin, in graph units, added on every side of the node bounds so edge nodes are not drawn flush
 * against the minimap border.
 */
private const val BOUNDS_PAD = 150f
private const val NODE_APPROX_W = 224f
private const val NODE_APPROX_H = 100f

@Composable
fun Minimap(
    state: GraphState,
    viewSize: Size,
    modifier: Modifier = Modifier
) {
    // Holds the mapping from the most recent draw and is null before the first one; the gesture
    // handlers depend on it, so drawing must happen before input has any effect.
    val transform = remember { mutableStateOf<MinimapTransform?>(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(
                    Color(0xCC0D0D1A),
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .padding(horizontal = 8.dp, vertical = 3.dp)
        ) {
            Text(
                text = "Minimap",
                fontSize = 9.sp,
                color = Color(0xFF607D8B),
                fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .size(200.dp, 130.dp)
                .background(
                    Color(0xCC0A0A14),
                    RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp, bottomEnd = 8.dp)
                )
                .border(
                    1.dp,
                    Color(0xFF2A2A3F),
                    RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp, bottomEnd = 8.dp)
                )
        ) {
            // With no nodes there are no bounds to compute, so a placeholder is shown and the
            // early return skips the canvas and both gesture handlers entirely.
            if (state.nodes.isEmpty()) {
                Text(
                    text = "No nodes",
                    fontSize = 10.sp,
                    color = Color(0xFF333355),
                    modifier = Modifier.align(Alignment.Center)
                )
                return@Box
            }

            // Keyed on viewSize as well as state, because panTo needs the current view size to
            // find the centre.
            val tapGesture = remember(state, viewSize) {
                PointerInputEventHandler {
                    detectTapGestures { tapOffset ->
                        val t = transform.value ?: return@detectTapGestures
                        // The tap position is in minimap pixels and is converted back to graph
                        // coordinates with the last drawn transform.
                        val graphPt = t.mapToGraph(tapOffset)
                        panTo(state, viewSize, graphPt)
                    }
                }
            }

            val dragGesture = remember(state) {
                PointerInputEventHandler {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        val t = transform.value ?: return@detectDragGestures
                        // Convert the drag distance from minimap pixels to graph units
                        val gpx = dragAmount.x / t.mapW * t.boundsW
                        // Example: if mapW is 200 and boundsW is 1000, a 20 px drag becomes 100
                        // graph units.
                        val gpy = dragAmount.y / t.mapH * t.boundsH
                        // Multiplying by scale turns graph units into screen pixels, and the
                        // subtraction moves the content opposite to the drag. At scale 2, the
                        // 100-unit example shifts panOffset by 200 px.
                        state.panOffset = state.panOffset - Offset(gpx, gpy) * state.scale
                    }
                }
            }

            val drawContent: DrawScope.() -> Unit = remember(state, viewSize) {
                {
                    // A single snapshot is taken so the bounds and the drawing loop work from the
                    // same node list.
                    val nodesList = state.nodes.toList()
                    if (nodesList.isNotEmpty()) {
                        val minX = nodesList.minOf { it.position.x } - BOUNDS_PAD
                        val minY = nodesList.minOf { it.position.y } - BOUNDS_PAD
                        val maxX = nodesList.maxOf { it.position.x } + state.nodeWidth + BOUNDS_PAD
                        // Bounds use state.nodeWidth/nodeHeight for the far edge. Example: nodes
                        // at x 0 and 500 with nodeWidth 224 give minX -150 and maxX 874, so
                        // boundsW is 1024.
                        val maxY = nodesList.maxOf { it.position.y } + state.nodeHeight + BOUNDS_PAD
                        // Clamping to at least 1 keeps the bounds positive even in degenerate
                        // cases.
                        val boundsW = (maxX - minX).coerceAtLeast(1f)
                        val boundsH = (maxY - minY).coerceAtLeast(1f)

                        // Rebuilt on each draw so node moves and canvas size changes are
                        // reflected, then published for the gesture handlers.
                        transform.value = MinimapTransform(
                            minX, minY, boundsW, boundsH, size.width, size.height
                        )
                        val t = transform.value!!

                        nodesList.forEach { node ->
                            if (node.kind == NodeKind.Reroute) {
                                // Reroute nodes are drawn as an 8 px diamond centred on the point
                                // offset (12, 8) from the node position, instead of a rectangle.
                                val pt = t.graphToMap(node.position + Offset(12f, 8f))
                                val path = Path().apply {
                                    moveTo(pt.x, pt.y - 4f)
                                    lineTo(pt.x + 4f, pt.y)
                                    lineTo(pt.x, pt.y + 4f)
                                    lineTo(pt.x - 4f, pt.y)
                                    close()
                                }
                                drawPath(path, node.headerColor.copy(alpha = 0.9f))
                                drawPath(path, Color.White.copy(alpha = 0.4f), style = Stroke(0.5f))
                            } else {
                                val p0 = t.graphToMap(node.position)
                                val p1 = t.graphToMap(node.position + Offset(state.nodeWidth, state.nodeHeight))
                                // A minimum of 2 px keeps nodes visible when the graph is large
                                // enough that they would otherwise shrink below a pixel.
                                val nw = (p1.x - p0.x).coerceAtLeast(2f)
                                val nh = (p1.y - p0.y).coerceAtLeast(2f)

                                // The header band takes the top 35% of the height and the body
                                // fill the remaining 65%, followed by a thin outline.
                                drawRect(
                                    color = node.headerColor.copy(alpha = 0.85f),
                                    topLeft = p0,
                                    size = Size(nw, nh * 0.35f)
                                )
                                drawRect(
                                    color = Color(0xFF1C1C2E),
                                    topLeft = Offset(p0.x, p0.y + nh * 0.35f),
                                    size = Size(nw, nh * 0.65f)
                                )
                                drawRect(
                                    color = Color(0xFF3A3A55),
                                    topLeft = p0,
                                    size = Size(nw, nh),
                                    style = Stroke(0.5f)
                                )
                            }
                        }

                        // The screen corners (0,0) and viewSize are converted to graph space and
                        // then into minimap space to find the visible region.
                        val viewTopLeft = t.graphToMap(state.screenToGraph(Offset.Zero))
                        val viewBotRight = t.graphToMap(state.screenToGraph(Offset(viewSize.width, viewSize.height)))
                        val vrW = (viewBotRight.x - viewTopLeft.x).coerceAtLeast(4f)
                        val vrH = (viewBotRight.y - viewTopLeft.y).coerceAtLeast(4f)
                        val vrX = viewTopLeft.x.coerceIn(0f, size.width)
                        val vrY = viewTopLeft.y.coerceIn(0f, size.height)
                        // The width is reduced by the part clipped off the left edge and capped to
                        // the space left on the right. Example: a left edge at -10 with vrW 50
                        // gives vrX 0 and finalW 40.
                        val finalW = (vrW - (vrX - viewTopLeft.x)).coerceAtMost(size.width - vrX)
                        val finalH = (vrH - (vrY - viewTopLeft.y)).coerceAtMost(size.height - vrY)

                        drawRect(
                            color = Color.White.copy(alpha = 0.06f),
                            topLeft = Offset(vrX, vrY),
                            size = Size(finalW, finalH)
                        )
                        drawRect(
                            color = Color.White.copy(alpha = 0.55f),
                            topLeft = Offset(vrX, vrY),
                            size = Size(finalW, finalH),
                            style = Stroke(1.5f)
                        )
                    }
                }
            }

            // The tap and drag detectors sit in separate pointerInput modifiers, so each one
            // handles its own gesture stream.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, tapGesture)
                    .pointerInput(Unit, dragGesture),
                onDraw = drawContent
            )
        }
    }
}

/**
 * Chooses the offset for which graphPoint * scale + panOffset equals the view centre. Example:
 * width 800, x 100 and scale 2 give an offset x of 200, and 100*2+200 = 400.
 */
private fun panTo(state: GraphState, viewSize: Size, graphPoint: Offset) {
    val targetOffset = Offset(
        viewSize.width / 2f - graphPoint.x * state.scale,
        viewSize.height / 2f - graphPoint.y * state.scale
    )
    state.panOffset = targetOffset
}
