/*
 * Drives the GraphEditor composable with the Compose test rule under Robolectric and checks
 * results on the GraphState passed in rather than on screen. Each test builds a state with the
 * helpers from GraphStateTest, shows it, and then acts on the canvas tagged "graph-canvas" or on
 * toolbar and menu controls. Gesture points come straight from the state, through pinAnchor,
 * findWireAtScreenPosition and screenToGraph, or from fixed offsets near node and comment
 * positions.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.telmevel.nodegraph.extension.builtin.EqualNode
import com.telmevel.nodegraph.extension.builtin.IntConstantNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class GraphEditorTest {
    @get:Rule
    val rule = createComposeRule()

    private fun show(state: GraphState) {
        // fillMaxSize gives the canvas the full test window, which the minimap test reads back as
        // the view size.
        rule.setContent { GraphEditor(Modifier.fillMaxSize(), state) }
    }

    private fun drag(from: Offset, to: Offset) {
        // The swipe lasts 300 ms. waitForIdle lets the resulting state changes settle before the
        // caller asserts.
        rule.onNodeWithTag("graph-canvas").performTouchInput { swipe(from, to, 300) }
        rule.waitForIdle()
    }

    @Test
    fun addNodePanelFiltersByCategoryAndSearch() {
        val state = newState()
        show(state)
        rule.onNodeWithText("Add Node").performClick()
        // "Comparison" matches more than one node, so the first match is taken. Selecting it hides
        // Branch and keeps Less Than.
        rule.onAllNodesWithText("Comparison").onFirst().performClick()
        rule.onNodeWithText("Branch").assertDoesNotExist()
        rule.onNodeWithText("Less Than").assertExists()
        // "All Nodes" clears the category filter before the text search.
        rule.onNodeWithText("All Nodes").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bran")
        rule.onNodeWithText("Branch").performClick()
        // Picking a search result adds the node and closes the panel, so "All Nodes" is gone.
        rule.onNodeWithText("All Nodes").assertDoesNotExist()
        assertEquals(listOf("Branch"), state.nodes.map { it.title })
    }

    @Test
    fun gesturesMoveWireAndResizeAndTheToolbarUndoesAndRedoes() {
        val state = newState()
        val value = state.place(IntConstantNode, 20f, 60f)
        val equal = state.place(EqualNode, 60f, 160f)
        val comment = CommentData(position = Offset(20f, 260f), size = Size(200f, 100f))
        state.addComment(comment)
        show(state)

        // Drag the node by its title, then pull a wire from its output to Equal's A.
        drag(Offset(120f, 74f), Offset(150f, 84f))
        // The drag delta is (30, 10), so the node at (20, 60) moves to (50, 70).
        assertEquals(Offset(50f, 70f), state.nodes[0].position)
        val out = state.pinAnchor(value.pin("Value").id)!!
        drag(out, state.pinAnchor(equal.input("A").id)!!)
        assertEquals(listOf(value.pin("Value").id to equal.input("A").id), state.connections.map { it.outputPinId to it.inputPinId })

        // Resize the comment by its corner, move it by its header.
        drag(Offset(212f, 352f), Offset(252f, 372f))
        // The press at (212, 352) lies just inside the comment's corner at (220, 360). The delta
        // (40, 20) grows 200×100 to 240×120.
        assertEquals(Size(240f, 120f), state.comments[0].size)
        drag(Offset(60f, 274f), Offset(70f, 284f))
        // The header drag moves by (10, 10): (20, 260) becomes (30, 270).
        assertEquals(Offset(30f, 270f), state.comments[0].position)

        // Two undos revert the comment move and then the resize, leaving the original size.
        rule.onNodeWithContentDescription("Undo").performClick()
        rule.onNodeWithContentDescription("Undo").performClick()
        assertEquals(Size(200f, 100f), state.comments[0].size)
        rule.onNodeWithContentDescription("Redo").performClick()
        assertEquals(Size(240f, 120f), state.comments[0].size)
        // After the redo, three undos revert the resize, the wire and the node move, in that
        // order.
        repeat(3) { rule.onNodeWithContentDescription("Undo").performClick() }
        assertTrue(state.connections.isEmpty())
        assertEquals(Offset(20f, 60f), state.nodes[0].position)
    }

    @Test
    fun wiresAreReroutedByDoubleTapAndDeletedByLongPress() {
        val state = newState()
        val value = state.place(IntConstantNode, 0f, 40f).pin("Value")
        val equal = state.place(EqualNode, 60f, 200f).input("A")
        state.wire(value, equal)
        show(state)
        // The midpoint between the two pin anchors is used to find the wire, and the hit's graph
        // position is where the double tap lands.
        val middle = (state.pinAnchor(value.id)!! + state.pinAnchor(equal.id)!!) / 2f
        val tap = state.findWireAtScreenPosition(middle)!!.graphPosition

        rule.onNodeWithTag("graph-canvas").performTouchInput { doubleClick(tap) }
        rule.waitForIdle()
        assertEquals(1, state.nodes.count { it.kind == NodeKind.Reroute })
        // The reroute splits the single wire into two.
        assertEquals(2, state.connections.size)

        // Long press on the wire between the constant and the reroute dot, clear of both.
        val first = state.connections.first { it.outputPinId == value.id }
        // wirePoint at 0.5 picks the middle of the wire from the constant to the reroute.
        val onWire = wirePoint(state.pinAnchor(value.id)!!, state.pinAnchor(first.inputPinId)!!, 0.5f)
        rule.onNodeWithTag("graph-canvas").performTouchInput { longClick(onWire) }
        rule.waitForIdle()
        assertEquals(1, state.connections.size)
        assertTrue(first !in state.connections)

        // A long press on a node's body opens its menu; Delete removes it.
        rule.onAllNodesWithTag("node-body")[1].performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        // With the reroute added, index 1 is the Equal node's body, so Integer and Reroute remain.
        assertEquals(listOf("Integer", "Reroute"), state.nodes.map { it.title })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun minimapTapRecentresAndDragPans() {
        val state = newState()
        state.place(IntConstantNode, 0f, 0f)
        state.place(IntConstantNode, 600f, 400f)
        show(state)
        val view = rule.onNodeWithTag("graph-canvas").fetchSemanticsNode().size
        val map = rule.onNodeWithText("Minimap").fetchSemanticsNode().boundsInRoot
        // The tap point is taken from the bounds of the "Minimap" label.
        val mapCentre = Offset(map.left - 8f + 100f, map.bottom + 3f + 65f)

        // The minimap learns its scale when it is drawn.
        rule.onRoot().captureToImage()
        rule.onNodeWithTag("graph-canvas").performTouchInput { click(mapCentre) }
        rule.waitForIdle()
        // The centre of the minimap is the centre of the nodes' bounds, now in the view's centre.
        val boundsCentre = Offset((0f + 600f + state.nodeWidth) / 2f, (0f + 400f + state.nodeHeight) / 2f)
        val viewCentre = state.screenToGraph(Offset(view.width / 2f, view.height / 2f))
        assertEquals(boundsCentre.x, viewCentre.x, 2f)
        assertEquals(boundsCentre.y, viewCentre.y, 2f)

        val before = state.panOffset
        drag(mapCentre, mapCentre + Offset(40f, 0f))
        // The pan must move left by more than the 40-pixel drag, so one minimap pixel pans the
        // view by more than one pixel.
        assertTrue(state.panOffset.x < before.x - 40f)
    }
}
