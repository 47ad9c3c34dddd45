/*
 * Tests GraphState editing: registry grouping, placing nodes, wiring rules, dragged wires, reroute
 * nodes, removal and variables, each checked against undo and redo on undoStack. The top-level
 * helpers are shared with the other nodegraph tests. newState builds a registry from
 * BuiltinExtension plus any given extensions and adds StartNode. place instantiates a node and
 * adds it. pin and input find pins by label and direction, and wire fails the test when connect
 * refuses.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.extension.GraphExtension
import com.telmevel.nodegraph.extension.Variable
import com.telmevel.nodegraph.extension.builtin.AddNode
import com.telmevel.nodegraph.extension.builtin.BranchNode
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.EqualNode
import com.telmevel.nodegraph.extension.builtin.GreaterThanNode
import com.telmevel.nodegraph.extension.builtin.IntConstantNode
import com.telmevel.nodegraph.extension.builtin.LengthNode
import com.telmevel.nodegraph.extension.builtin.LessThanNode
import com.telmevel.nodegraph.extension.builtin.StartNode
import com.telmevel.nodegraph.extension.builtin.StringConstantNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

internal fun newState(vararg extensions: GraphExtension) =
    GraphState(NodeRegistry().apply { install(BuiltinExtension, *extensions); register(StartNode) })

internal fun GraphState.place(node: Node, x: Float = 0f, y: Float = 0f): NodeData =
    node.instantiate(Offset(x, y)).also { addNode(it) }

internal fun NodeData.pin(label: String, direction: PinDirection = PinDirection.Output): NodePin =
    pins.first { it.label == label && it.direction == direction }

internal fun NodeData.input(label: String): NodePin = pin(label, PinDirection.Input)

/**
 * connect reports refusal as false rather than throwing, so the helper turns it into a test
 * failure.
 */
internal fun GraphState.wire(from: NodePin, to: NodePin) = assertTrue(connect(from.id, to.id))

// Under Robolectric like the UI tests: Compose and coroutine classes touch android.* when loaded.
@RunWith(RobolectricTestRunner::class)
class GraphStateTest {
    // Output-to-input id pairs in list order, for order-sensitive comparisons.
    private fun GraphState.pairs() = connections.map { it.outputPinId to it.inputPinId }

    @Test
    fun registryGroupsNodesAndPlacingOneUndoesAndRedoes() {
        // An extension that declares a system variable. Its default "a" is readable straight after
        // newState.
        val declared = Variable("sys", PinType.String, "a", isSystem = true)
        val state = newState(object : GraphExtension {
            override val name = "withVariable"
            override val variables = listOf(declared)
            override fun install(registry: NodeRegistry) = Unit
        })
        assertTrue(state.registry.grouped().keys.containsAll(
            listOf("Flow", "Flow/Loops", "Comparison", "Math", "String", "Logic", "Constants", "Std", "Events")
        ))
        assertEquals("a", state.getVariable<String>("sys"))

        val a = state.place(BranchNode)
        val b = state.place(BranchNode)
        // Each instantiation gets fresh pin ids, and every pin carries its own node's id.
        assertNotEquals(a.pins[0].id, b.pins[0].id)
        assertTrue(b.pins.all { it.nodeId == b.id })
        state.undoStack.undo()
        assertEquals(listOf(a), state.nodes.toList())
        state.undoStack.redo()
        assertEquals(listOf(a, b), state.nodes.toList())
    }

    @Test
    fun wiresJoinOnlyMatchingTypesAndANewWireReplacesAnInputsOld() {
        val state = newState()
        val one = state.place(IntConstantNode)
        val two = state.place(IntConstantNode)
        val text = state.place(StringConstantNode)
        val gt = state.place(GreaterThanNode)
        // Refused wires: String into a Boolean condition, Integer into a text input, and an input
        // used as the source. Each returns false.
        assertFalse(state.connect(text.pin("Value").id, state.place(BranchNode).input("Condition").id))
        assertFalse(state.connect(one.pin("Value").id, state.place(LengthNode).input("Text").id))
        assertFalse(state.connect(gt.input("A").id, one.input("Value").id))

        state.wire(one.pin("Value"), gt.input("A"))
        // An input holds one wire, so the second connect replaces the first, and one undo brings
        // the old wire back.
        state.wire(two.pin("Value"), gt.input("A"))
        assertEquals(listOf(two.pin("Value").id to gt.input("A").id), state.pairs())
        state.undoStack.undo()
        assertEquals(listOf(one.pin("Value").id to gt.input("A").id), state.pairs())

        // A Wildcard output takes its type from the inputs, also when both come from one output.
        val add = state.place(AddNode)
        state.wire(one.pin("Value"), add.input("A"))
        state.wire(one.pin("Value"), add.input("B"))
        assertEquals(PinType.Integer, state.resolveType(add.pin("Result").id))
    }

    @Test
    fun draggedWiresConnectDetachReconnectAndDropIntoTheWireSearch() {
        val state = newState()
        val value = state.place(IntConstantNode).pin("Value")
        val a = state.place(GreaterThanNode, 400f).input("A")
        val b = state.place(LessThanNode, 400f, 300f).input("A")
        // advanceWire takes a delta from the source pin's anchor, so the target anchor minus the
        // source anchor puts the loose end on the target before commitWire.
        fun dragTo(from: NodePin, to: Offset) {
            state.advanceWire(to - state.pinAnchor(from.id)!!)
            state.commitWire()
        }

        state.beginWireDragFromOutput(value.id)
        dragTo(value, state.pinAnchor(a.id)!!)
        assertEquals(listOf(value.id to a.id), state.pairs())

        // Detaching an input removes its wire and starts a drag from the output that fed it.
        state.detachAndBeginDrag(a.id)
        assertTrue(state.connections.isEmpty())
        dragTo(value, state.pinAnchor(b.id)!!)
        assertEquals(listOf(value.id to b.id), state.pairs())
        // One undo reverts both the detach and the new wire together, restoring value to a.
        state.undoStack.undo()
        assertEquals(listOf(value.id to a.id), state.pairs())

        state.detachAndBeginDrag(a.id)
        // Dropping on empty space leaves no wire and opens wireSearch instead.
        dragTo(value, Offset(0f, 900f))
        assertTrue(state.connections.isEmpty())
        assertNotNull(state.wireSearch)
        // Spawning from the search adds Equal, wires the dragged output to its A and closes the
        // search.
        state.spawnFromWireSearch(EqualNode)
        assertNull(state.wireSearch)
        assertEquals(listOf(value.id to state.nodes.last().input("A").id), state.pairs())
    }

    @Test
    fun rerouteSplitsAWireAndRemovedWiresComeBackOnUndo() {
        val state = newState()
        val value = state.place(IntConstantNode).pin("Value")
        val a = state.place(EqualNode, 400f).input("A")
        state.wire(value, a)
        val middle = (state.pinAnchor(value.id)!! + state.pinAnchor(a.id)!!) / 2f
        val hit = state.findWireAtScreenPosition(middle + Offset(0f, 5f))!!
        // A point 5 units off the midpoint still hits the wire, while one 60 units off does not.
        assertNull(state.findWireAtScreenPosition(middle + Offset(0f, 60f)))

        // The original wire is replaced by value to the reroute's In and the reroute's Out to a.
        // One undo removes the reroute and restores the wire.
        state.insertRerouteNode(hit.connection, hit.graphPosition)
        val reroute = state.nodes.single { it.kind == NodeKind.Reroute }
        assertEquals(
            listOf(value.id to reroute.input("In").id, reroute.pin("Out").id to a.id),
            state.pairs(),
        )
        state.undoStack.undo()
        assertEquals(listOf(value.id to a.id), state.pairs())
        assertTrue(state.nodes.none { it.kind == NodeKind.Reroute })

        state.removeConnection(state.connections.single().id)
        assertTrue(state.connections.isEmpty())
        state.undoStack.undo()
        assertEquals(listOf(value.id to a.id), state.pairs())
    }

    @Test
    fun removingANodeTakesItsWiresAndValuesAndUndoRestoresThem() {
        val state = newState()
        val value = state.place(IntConstantNode)
        val gt = state.place(GreaterThanNode, 400f)
        state.wire(value.pin("Value"), gt.input("A"))
        state.pinValues[gt.input("B").id] = "7"

        // Removing a node also drops its connections and its stored pin values; undo restores all
        // three, and redo removes them again.
        state.removeNode(gt.id)
        assertTrue(state.connections.isEmpty() && state.pinValues.isEmpty())
        state.undoStack.undo()
        assertEquals(2, state.nodes.size)
        assertEquals(1, state.connections.size)
        assertEquals("7", state.pinValues[gt.input("B").id])
        state.undoStack.redo()
        assertEquals(listOf(value), state.nodes.toList())

        val comment = CommentData()
        state.addComment(comment)
        state.removeComment(comment.id)
        assertTrue(state.comments.isEmpty())
        state.undoStack.undo()
        assertEquals(listOf(comment), state.comments.toList())
    }

    @Test
    fun variablesAreAddedRenamedRemovedAndTypeChecked() {
        val state = newState()
        state.addVariable(Variable("count", PinType.Integer, 3))
        val variable = state.variables.single()
        assertEquals(3, state.getVariable<Int>("count"))
        createGetNode(state, variable, Offset.Zero)
        createSetNode(state, variable, Offset(0f, 100f))

        // A blank name is ignored. The real rename updates the get and set titles and the get
        // node's pin label.
        renameVariable(state, variable.id, " ")
        renameVariable(state, variable.id, "total")
        assertEquals(listOf("Get total", "Set total"), state.nodes.map { it.title })
        assertEquals("total", state.nodes[0].pins.single().label)

        state.setVariable("total", 5)
        assertEquals(5, state.getVariable<Int>("total"))
        // setVariable rejects a wrong type, a null and the old name "count" with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { state.setVariable("total", "five") }
        assertThrows(IllegalArgumentException::class.java) { state.setVariable("total", null) }
        assertThrows(IllegalArgumentException::class.java) { state.setVariable("count", 1) }

        removeVariable(state, variable.id)
        assertTrue(state.variables.isEmpty())
        // Undo restores the variable with its default 3, not the 5 set above.
        state.undoStack.undo()
        assertEquals("total", state.variables.single().name)
        assertEquals(3, state.getVariable<Int>("total"))
    }
}
