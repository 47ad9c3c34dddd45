/*
 * Defines three flow nodes that start from their Exec input and pass control on through
 * FlowScope.trigger. Because trigger returns only once everything wired downstream has finished,
 * each execute ends only when its whole downstream run does.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.FlowScope
import com.telmevel.nodegraph.Node
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.PinType
import kotlinx.coroutines.delay

/** Runs True or False, by Condition. */
object BranchNode : Node() {
    override val key: String = "flow.branch"
    override val title: String = "Branch"
    override val category: String = "Flow"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        input("Condition", PinType.Boolean, "false"),
        output("True", PinType.Flow),
        output("False", PinType.Flow),
    )

    /**
     * An unwired Condition holds its default text "false", which parses to false, so False runs.
     */
    override suspend fun FlowScope.execute() = trigger(if (inputs.boolean("Condition")) "True" else "False")
}

/** Runs Then 0 to the end, then Then 1. */
object SequenceNode : Node() {
    override val key: String = "flow.sequence"
    override val title: String = "Sequence"
    override val category: String = "Flow"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        output("Then 0", PinType.Flow),
        output("Then 1", PinType.Flow),
    )

    /**
     * Then 1 starts only after all of Then 0's downstream work has finished, including any Delay.
     */
    override suspend fun FlowScope.execute() {
        trigger("Then 0")
        trigger("Then 1")
    }
}

/** Waits Duration seconds, then runs Then. */
object DelayNode : Node() {
    override val key: String = "flow.delay"
    override val title: String = "Delay"
    override val category: String = "Flow"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        input("Duration", PinType.Float, "1"),
        output("Then", PinType.Flow, showInHeaderIfPossible = true),
    )

    override suspend fun FlowScope.execute() {
        // Seconds become whole milliseconds by truncation: 1.5 gives 1500 and 0.0004 gives 0. A
        // zero or negative time does not wait.
        delay((inputs.float("Duration") * 1000).toLong())
        trigger("Then")
    }
}
