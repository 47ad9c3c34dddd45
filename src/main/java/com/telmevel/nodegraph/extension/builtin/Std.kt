/*
 * The Std extension registers two nodes: PrintNode, a flow node that writes its Text input to
 * standard output and then triggers Then, and ToStringNode, a pure node that turns any input value
 * into text. Print runs when flow reaches its Exec pin, while ToString is evaluated as a value
 * wherever its Text output is read.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.FlowScope
import com.telmevel.nodegraph.Inputs
import com.telmevel.nodegraph.Node
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode
import com.telmevel.nodegraph.extension.GraphExtension

object Std : GraphExtension {
    override val name: String = "Std"

    override fun install(registry: NodeRegistry) {
        registry.register(PrintNode, ToStringNode)
    }
}

/** Prints Text on standard output. */
object PrintNode : Node() {
    override val key: String = "std.print"
    override val title: String = "Print"
    override val category: String = "Std"
    override val pins: List<NodePin> = listOf(
        input("Exec", PinType.Flow, showInHeaderIfPossible = true),
        input("Text", PinType.String, ""),
        output("Then", PinType.Flow, showInHeaderIfPossible = true),
    )

    /**
     * The text is printed before Then is triggered, so it comes ahead of any output from nodes
     * downstream of Then.
     */
    override suspend fun FlowScope.execute() {
        println(inputs.string("Text"))
        trigger("Then")
    }
}

object ToStringNode : PureNode() {
    override val key: String = "std.to_string"
    override val title: String = "To String"
    override val category: String = "Std"
    override val pins: List<NodePin> = listOf(
        input("Value", PinType.Wildcard()),
        output("Text", PinType.String),
    )

    /**
     * Kotlin's toString on Any? turns a null value into the text "null" instead of failing.
     */
    override fun evaluate(inputs: Inputs): Map<String, Any?> = mapOf("Text" to inputs.any("Value").toString())
}
