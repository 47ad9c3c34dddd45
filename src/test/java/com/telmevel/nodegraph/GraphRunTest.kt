/*
 * Compiles and runs node graphs built with the GraphStateTest helpers. It checks the values left
 * in variables, the order in which execution nodes are entered, the virtual time a delay takes,
 * compile errors, and a save and load through toBytes and restoreFromBytes. runTest supplies a
 * virtual clock, so the DelayNode's wait passes without real time.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.extension.Variable
import com.telmevel.nodegraph.extension.builtin.AddNode
import com.telmevel.nodegraph.extension.builtin.BranchNode
import com.telmevel.nodegraph.extension.builtin.BreakNode
import com.telmevel.nodegraph.extension.builtin.DelayNode
import com.telmevel.nodegraph.extension.builtin.ForLoopNode
import com.telmevel.nodegraph.extension.builtin.GreaterThanNode
import com.telmevel.nodegraph.extension.builtin.IntConstantNode
import com.telmevel.nodegraph.extension.builtin.StartNode
import kotlin.uuid.Uuid
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric like the UI tests: Compose and coroutine classes touch android.* when loaded.
@RunWith(RobolectricTestRunner::class)
class GraphRunTest {
    private fun GraphState.variable(name: String, type: PinType, default: Any?): GraphVariable {
        // Relies on addVariable appending, so the new variable is the last one.
        addVariable(Variable(name, type, default))
        return variables.last()
    }

    private fun GraphState.setNode(variable: GraphVariable): NodeData {
        // Relies on createSetNode appending the new node to the end of nodes.
        createSetNode(this, variable, Offset.Zero)
        return nodes.last()
    }

    @Test
    fun startBranchesOnAComparisonAndSetsAVariable() = runTest {
        val state = newState()
        val answer = state.variable("answer", PinType.String, "")
        val start = state.place(StartNode)
        val branch = state.place(BranchNode)
        val gt = state.place(GreaterThanNode)
        val five = state.place(IntConstantNode)
        val yes = state.setNode(answer)
        val no = state.setNode(answer)
        // Values of inputs with no wire are stored as text in pinValues, keyed by the input pin's
        // id.
        state.pinValues[five.input("Value").id] = "5"
        state.pinValues[gt.input("B").id] = "3"
        state.pinValues[yes.input("answer").id] = "yes"
        state.pinValues[no.input("answer").id] = "no"
        // Start's exec output goes to Branch, five feeds A of the comparison, and its result feeds
        // Branch's condition; each branch output runs one setter.
        state.wire(start.pin("Then"), branch.input("Exec"))
        state.wire(five.pin("Value"), gt.input("A"))
        state.wire(gt.pin("Result"), branch.input("Condition"))
        state.wire(branch.pin("True"), yes.input("Exec"))
        state.wire(branch.pin("False"), no.input("Exec"))

        val entered = mutableListOf<Uuid>()
        state.execute(object : GraphExecutionListener {
            override suspend fun onNodeEnter(id: Uuid) {
                entered += id
            }
        })
        assertEquals("yes", state.getVariable<String>("answer"))
        // 5 > 3 holds, so Branch takes True. Only exec nodes are entered; the constant and the
        // comparison are not in the list.
        assertEquals(listOf(start.id, branch.id, yes.id), entered)

        // With B at 9, 5 > 9 fails, so the second run takes False and sets "no".
        state.pinValues[gt.input("B").id] = "9"
        state.execute()
        assertEquals("no", state.getVariable<String>("answer"))
    }

    @Test
    fun delayThenALoopThatAddsUpUntilBreak() = runTest {
        // sum = 0; wait 2 s; for (i in 1..10) { if (i > 4) break; sum = sum + i }
        val state = newState()
        val sum = state.variable("sum", PinType.Integer, 0)
        val start = state.place(StartNode)
        val delay = state.place(DelayNode)
        val loop = state.place(ForLoopNode)
        val branch = state.place(BranchNode)
        val gt = state.place(GreaterThanNode)
        val add = state.place(AddNode)
        // The get node's output pin is labelled with the variable name, "sum".
        createGetNode(state, sum, Offset.Zero)
        val get = state.nodes.last()
        val set = state.setNode(sum)
        val stop = state.place(BreakNode)
        state.pinValues[delay.input("Duration").id] = "2"
        state.pinValues[loop.input("First").id] = "1"
        state.pinValues[loop.input("Last").id] = "10"
        state.pinValues[gt.input("B").id] = "4"
        state.wire(start.pin("Then"), delay.input("Exec"))
        state.wire(delay.pin("Then"), loop.input("Exec"))
        state.wire(loop.pin("Loop Body"), branch.input("Exec"))
        state.wire(loop.pin("Index"), gt.input("A"))
        state.wire(gt.pin("Result"), branch.input("Condition"))
        state.wire(branch.pin("True"), stop.input("Exec"))
        state.wire(branch.pin("False"), set.input("Exec"))
        state.wire(get.pin("sum"), add.input("A"))
        state.wire(loop.pin("Index"), add.input("B"))
        state.wire(add.pin("Result"), set.input("sum"))

        state.execute()
        assertEquals(10, state.getVariable<Int>("sum"))
        // Indices 1 to 4 add up to 1 + 2 + 3 + 4 = 10, and at index 5 the comparison holds and
        // Break ends the loop. A Duration of "2" takes 2000 ms of virtual time.
        assertEquals(2000L, testScheduler.currentTime)
    }

    @Test
    fun graphsThatCannotCompileAreReported() {
        // Builds a fresh state, requires compile to throw NodeGraphException, and returns its
        // message for checking.
        fun failure(build: GraphState.() -> Unit): String =
            assertThrows(NodeGraphException::class.java) { newState().apply(build).compile() }.message!!

        // The type id resolves to no registered node, and the message names the node by its title.
        assertTrue(failure { addNode(NodeData(Uuid.generateV7(), "Ghost", "no.such.node")) }.contains("Ghost"))
        // The get node still points at a variable that has since been removed.
        assertTrue(failure {
            val gone = variable("gone", PinType.Integer, 1)
            createGetNode(this, gone, Offset.Zero)
            removeVariable(this, gone.id)
        }.contains("no longer exists"))
        // Each Add feeds the other's input, which forms a data cycle.
        assertTrue(failure {
            val a = place(AddNode)
            val b = place(AddNode)
            wire(a.pin("Result"), b.input("A"))
            wire(b.pin("Result"), a.input("A"))
        }.contains("loop"))
        // addConnectionInternal bypasses the type check in connect, which rejects String into a
        // Boolean condition, so compile must catch the mismatch itself.
        assertTrue(failure {
            val text = place(com.telmevel.nodegraph.extension.builtin.StringConstantNode)
            val gt = place(BranchNode)
            addConnectionInternal(NodeConnection(Uuid.generateV7(), text.pin("Value").id, gt.input("Condition").id))
        }.contains("Can't wire"))
    }

    @Test
    fun savedBytesLoadBackTheSameGraph() {
        val state = newState()
        // The default is given as the string "4" for an Integer variable, yet the loaded graph
        // reads it back as the Int 4.
        val count = state.variable("count", PinType.Integer, "4")
        val start = state.place(StartNode, 10f, 20f)
        val set = state.setNode(count)
        state.wire(start.pin("Then"), set.input("Exec"))
        state.pinValues[set.input("count").id] = "12"
        state.addComment(CommentData(body = "note", position = Offset(5f, 6f)))
        // The loaded graph reports 4, not this 99, so a run-time value is not carried through the
        // saved bytes.
        state.variableValues[count.id] = 99

        val loaded = newState()
        loaded.restoreFromBytes(state.toBytes())
        // toList and toMap copy the contents, so equality compares elements whatever the
        // containers' own types.
        assertEquals(state.nodes.toList(), loaded.nodes.toList())
        assertEquals(state.connections.toList(), loaded.connections.toList())
        assertEquals(state.comments.toList(), loaded.comments.toList())
        assertEquals(state.variables.toList(), loaded.variables.toList())
        assertEquals(state.pinValues.toMap(), loaded.pinValues.toMap())
        assertEquals(4, loaded.getVariable<Int>("count"))
    }
}
