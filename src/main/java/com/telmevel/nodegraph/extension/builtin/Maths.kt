/*
 * Registers four arithmetic pure nodes with a NodeRegistry through the Maths extension.
 * ArithmeticNode holds the shared pins, the output-type inference and the evaluation. Each
 * subclass object supplies only its Int and Float operators plus a key and title. Type inference
 * works from the declared input types, while evaluate chooses integer or float arithmetic from the
 * runtime values.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.Inputs
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode
import com.telmevel.nodegraph.extension.GraphExtension

object Maths : GraphExtension {
    override val name: String = "Maths"

    override fun install(registry: NodeRegistry) {
        registry.register(AddNode, SubtractNode, MultiplyNode, DivideNode)
    }
}

/** A + B and so on: Integer when both are Integers, Float otherwise. */
abstract class ArithmeticNode(
    private val intOp: (Int, Int) -> Int,
    private val floatOp: (Float, Float) -> Float,
) : PureNode() {
    override val category: String = "Math"
    override val pins: List<NodePin> = listOf(
        input("A", PinType.Wildcard(), "0"),
        input("B", PinType.Wildcard(), "0"),
        output("Result", PinType.Wildcard()),
    )

    /**
     * Result is Integer only when both A and B are Integer, and Float when each is Integer or
     * Float, so Integer with Float gives Float; any other or missing type (a null lookup) gives an
     * empty map with no Result entry.
     */
    override fun inferOutputTypes(inputTypes: Map<String, PinType>): Map<String, PinType> {
        val types = listOf(inputTypes["A"], inputTypes["B"])
        return when {
            types.all { it == PinType.Integer } -> mapOf("Result" to PinType.Integer)
            types.all { it == PinType.Integer || it == PinType.Float } -> mapOf("Result" to PinType.Float)
            else -> emptyMap()
        }
    }

    override fun evaluate(inputs: Inputs): Map<String, Any?> {
        val a = inputs.any("A")
        val b = inputs.any("B")
        // Integer arithmetic is used only when both runtime values are Int; otherwise both are
        // read through inputs.float, so dividing 7 by 2 gives 3 for two Ints and 3.5 when either
        // is a Float.
        val result = if (a is Int && b is Int) intOp(a, b) else floatOp(inputs.float("A"), inputs.float("B"))
        return mapOf("Result" to result)
    }
}

object AddNode : ArithmeticNode(Int::plus, Float::plus) {
    override val key: String = "math.add"
    override val title: String = "Add"
}

object SubtractNode : ArithmeticNode(Int::minus, Float::minus) {
    override val key: String = "math.subtract"
    override val title: String = "Subtract"
}

object MultiplyNode : ArithmeticNode(Int::times, Float::times) {
    override val key: String = "math.multiply"
    override val title: String = "Multiply"
}

object DivideNode : ArithmeticNode(Int::div, Float::div) {
    override val key: String = "math.divide"
    override val title: String = "Divide"
}
