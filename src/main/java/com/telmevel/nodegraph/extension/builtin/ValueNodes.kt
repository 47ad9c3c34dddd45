/*
 * Defines pure nodes for boolean logic, typed constants and comparisons. ConstantNode and
 * ComparisonNode hold the shared pins and evaluation. Each of their objects supplies only a key
 * and a title, plus either a pin type with a default text or a predicate on the comparison result.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.Inputs
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode

object AndNode : PureNode() {
    override val key: String = "logic.and"
    override val title: String = "And"
    override val category: String = "Logic"
    override val pins: List<NodePin> = listOf(
        input("A", PinType.Boolean, "false"),
        input("B", PinType.Boolean, "false"),
        output("Result", PinType.Boolean),
    )

    /**
     * Kotlin's && short-circuits, so B is not read when A is false.
     */
    override fun evaluate(inputs: Inputs): Map<String, Any?> =
        mapOf("Result" to (inputs.boolean("A") && inputs.boolean("B")))
}

object NotNode : PureNode() {
    override val key: String = "logic.not"
    override val title: String = "Not"
    override val category: String = "Logic"
    override val pins: List<NodePin> = listOf(
        input("Value", PinType.Boolean, "false"),
        output("Result", PinType.Boolean),
    )

    override fun evaluate(inputs: Inputs): Map<String, Any?> = mapOf("Result" to !inputs.boolean("Value"))
}

/** A value typed into the node. */
abstract class ConstantNode(type: PinType, defaultValue: String) : PureNode() {
    override val category: String = "Constants"
    override val pins: List<NodePin> = listOf(
        input("Value", type, defaultValue),
        output("Value", type),
    )

    /**
     * The input and the output share the name Value, and whatever inputs.any returns for the
     * typed-in value is passed through unchanged.
     */
    override fun evaluate(inputs: Inputs): Map<String, Any?> = mapOf("Value" to inputs.any("Value"))
}

object IntConstantNode : ConstantNode(PinType.Integer, "0") {
    override val key: String = "constant.int"
    override val title: String = "Integer"
}

object FloatConstantNode : ConstantNode(PinType.Float, "0") {
    override val key: String = "constant.float"
    override val title: String = "Float"
}

object StringConstantNode : ConstantNode(PinType.String, "") {
    override val key: String = "constant.string"
    override val title: String = "String"
}

/** Compares A and B: numbers by value, anything else by equality or, when comparable, by order. */
abstract class ComparisonNode(private val test: (Int) -> Boolean) : PureNode() {
    override val category: String = "Comparison"
    override val pins: List<NodePin> = listOf(
        input("A", PinType.Wildcard()),
        input("B", PinType.Wildcard()),
        output("Result", PinType.Boolean),
    )

    @Suppress("UNCHECKED_CAST")
    override fun evaluate(inputs: Inputs): Map<String, Any?> {
        val a = inputs.any("A")
        val b = inputs.any("B")
        // The sign of order drives the subclass predicate; null means the values cannot be
        // ordered, and it makes Result false for every subclass, Equal included.
        val order = when {
            // Any two Numbers are compared as Doubles, so Int 2 and Float 2.0 give 0 and Equal is
            // true, although equals on the boxed values would be false.
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            // Equal values of other kinds, two nulls included, give 0, so Equal, Greater Than Or
            // Equal and Less Than Or Equal are true for them.
            a == b -> 0
            // Order is tried only for Comparables of the same class: the Strings "a" and "b" give
            // a negative order, so Less Than is true, while a String and a Boolean fall through to
            // null.
            a is Comparable<*> && b != null && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
            else -> null
        }
        return mapOf("Result" to (order != null && test(order)))
    }
}

object EqualNode : ComparisonNode({ it == 0 }) {
    override val key: String = "compare.equal"
    override val title: String = "Equal"
}

object GreaterThanNode : ComparisonNode({ it > 0 }) {
    override val key: String = "compare.greater"
    override val title: String = "Greater Than"
}

object LessThanNode : ComparisonNode({ it < 0 }) {
    override val key: String = "compare.less"
    override val title: String = "Less Than"
}

object GreaterThanOrEqual : ComparisonNode({ it >= 0 }) {
    override val key: String = "compare.greater_or_equal"
    override val title: String = "Greater Than Or Equal"
}

object LessThanOrEqual : ComparisonNode({ it <= 0 }) {
    override val key: String = "compare.less_or_equal"
    override val title: String = "Less Than Or Equal"
}
