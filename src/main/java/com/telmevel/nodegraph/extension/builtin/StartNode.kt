/*
 * Defines the Start event node, whose only pin is a Flow output shown in the header; executing it
 * does nothing but trigger Then, which hands control to the nodes wired there.
 */
package com.telmevel.nodegraph.extension.builtin

import androidx.compose.ui.graphics.Color
import com.telmevel.nodegraph.FlowScope
import com.telmevel.nodegraph.Node
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.core.StandardNodeColors

/** Where a run begins: [com.telmevel.nodegraph.execute] starts from every Start node. */
object StartNode : Node() {
    override val key: String = "event.start"
    override val title: String = "Start"
    override val category: String = "Events"
    override val pins: List<NodePin> = listOf(output("Then", PinType.Flow, showInHeaderIfPossible = true))

    override fun getHeaderColor(): Color = StandardNodeColors.Headers.Event

    override suspend fun FlowScope.execute() = trigger("Then")
}
