/*
 * The Strings extension registers two pure string nodes: Concat joins A and B, and Length counts
 * the characters of Text. Both read their inputs as strings whose pin default is empty.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.Inputs
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode
import com.telmevel.nodegraph.extension.GraphExtension

object Strings : GraphExtension {
    override val name: String = "Strings"

    override fun install(registry: NodeRegistry) {
        registry.register(ConcatNode, LengthNode)
    }
}

object ConcatNode : PureNode() {
    override val key: String = "string.concat"
    override val title: String = "Concat"
    override val category: String = "String"
    override val pins: List<NodePin> = listOf(
        input("A", PinType.String, ""),
        input("B", PinType.String, ""),
        output("Result", PinType.String),
    )

    /**
     * B is appended after A, so A = "ab" and B = "cd" give "abcd"; two empty inputs give an empty
     * string.
     */
    override fun evaluate(inputs: Inputs): Map<String, Any?> = mapOf("Result" to inputs.string("A") + inputs.string("B"))
}

object LengthNode : PureNode() {
    override val key: String = "string.length"
    override val title: String = "Length"
    override val category: String = "String"
    override val pins: List<NodePin> = listOf(
        input("Text", PinType.String, ""),
        output("Length", PinType.Integer),
    )

    /**
     * This is String.length, which counts UTF-16 chars, so a character outside the Basic
     * Multilingual Plane counts as 2.
     */
    override fun evaluate(inputs: Inputs): Map<String, Any?> = mapOf("Length" to inputs.string("Text").length)
}
