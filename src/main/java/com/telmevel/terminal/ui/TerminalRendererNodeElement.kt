/*
 * Draws the terminal as a Compose modifier. The element builds the node and, on update, hands it a
 * new state and painter and forces a redraw. The node's draw reads the state's redraw counter, so
 * a call to invalidate() schedules a new frame. Before the session has an emulator it only fills
 * the default background. After that, it passes the scroll offset and selection to the painter.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import com.telmevel.terminal.emulator.TerminalColors
import com.telmevel.terminal.emulator.TextStyle

/**
 * Two elements are equal when both state and painter are equal. create and update give a node the
 * same two values.
 */
internal data class TerminalRendererNodeElement(
    val state: TerminalState,
    val painter: TerminalPainter,
) : ModifierNodeElement<TerminalRendererNode>() {
    override fun create(): TerminalRendererNode = TerminalRendererNode(state, painter)

    override fun update(node: TerminalRendererNode) {
        node.state = state
        node.painter = painter
        // A new painter or state can change the output without any state the draw reads having
        // changed, so the redraw is requested explicitly.
        node.invalidateDraw()
    }
}

/**
 * Draws the session's screen; redraws when the state is invalidated.
 */
internal class TerminalRendererNode(
    var state: TerminalState,
    var painter: TerminalPainter,
) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        // Read so that invalidate() redraws
        state.redraw.intValue
        // The emulator is null until the session's first updateSize.
        val emulator = state.session.emulator
        if (emulator == null) {
            // Palette entries already carry alpha 0xff, so this is an opaque fill.
            drawRect(Color(TerminalColors.DEFAULT[TextStyle.COLOR_INDEX_BACKGROUND]))
        } else {
            drawIntoCanvas { canvas ->
                painter.render(
                    emulator,
                    canvas.nativeCanvas,
                    state.topRow.intValue,
                    state.selY1.intValue,
                    state.selY2.intValue,
                    state.selX1.intValue,
                    state.selX2.intValue,
                )
            }
        }
        // Content of the modified layout is drawn above the terminal.
        drawContent()
    }
}

/**
 * Adds the terminal drawing to this modifier chain.
 */
fun Modifier.renderTerminal(state: TerminalState, painter: TerminalPainter): Modifier =
    this then TerminalRendererNodeElement(state, painter)
