/*
 * Adds a loop extension whose install registers For Loop, While Loop and Break. A Break reached
 * from a loop body throws BreakSignal. The signal climbs back through the nested trigger calls
 * until the innermost loop still inside its try catches it, and that loop then stops and runs
 * Completed.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.FlowScope
import com.telmevel.nodegraph.Node
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.extension.GraphExtension

/** Thrown from a loop body to steer the loop it runs in. */
open class LoopControlException : RuntimeException()

object Loops : GraphExtension {
    /**
     * NodeRegistry.install skips any later extension with this name, so these nodes are registered
     * once.
     */
    override val name: String = "Loops"

    override fun install(registry: NodeRegistry) {
        registry.register(ForLoopNode, WhileLoopNode, BreakNode)
    }
}

/** Runs Loop Body with Index from First to Last (inclusive), then Completed. */
object ForLoopNode : Node() {
    override val key: String = "loop.for"
    override val title: String = "For Loop"
    override val category: String = "Flow/Loops"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        input("First", PinType.Integer, "0"),
        input("Last", PinType.Integer, "9"),
        output("Loop Body", PinType.Flow),
        output("Index", PinType.Integer),
        output("Completed", PinType.Flow),
    )

    override suspend fun FlowScope.execute() {
        try {
            // The range is built once, so the body can't move its bounds. If First is greater than
            // Last, the body never runs; the defaults 0 and 9 give ten runs.
            for (index in inputs.int("First")..inputs.int("Last")) {
                // Index is set before each body run so nodes reading it see the current value.
                // After the loop it keeps the last value set.
                setOutput("Index", index)
                trigger("Loop Body")
            }
        } catch (_: BreakSignal) {
        }
        // Completed runs outside the try, so a Break reached from it goes to any enclosing loop.
        trigger("Completed")
    }
}

/** Runs Loop Body while Condition holds, then Completed. */
object WhileLoopNode : Node() {
    override val key: String = "loop.while"
    override val title: String = "While Loop"
    override val category: String = "Flow/Loops"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        input("Condition", PinType.Boolean, "false"),
        output("Loop Body", PinType.Flow),
        output("Completed", PinType.Flow),
    )

    override suspend fun FlowScope.execute() {
        try {
            // Each check reads Condition again and re-evaluates the value nodes feeding it, so the
            // body can end the loop. Only a false Condition or a Break ends it.
            while (inputs.boolean("Condition")) trigger("Loop Body")
        } catch (_: BreakSignal) {
        }
        trigger("Completed")
    }
}

/** Ends the loop whose body runs it. */
object BreakNode : Node() {
    override val key: String = "loop.break"
    override val title: String = "Break"
    override val category: String = "Flow/Loops"
    override val pins: List<NodePin> = listOf(input("Exec", PinType.Flow, showInHeaderIfPossible = true))

    override suspend fun FlowScope.execute() = throw BreakSignal()
}
