/*
 * Lets callers add nodes and variables to a GraphState, and read or write variable values by name.
 * Additions go through the member addNode and addVariable. setVariable checks a value's runtime
 * class against the variable's PinType before writing it to variableValues.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.extension.Variable

/**
 * Instantiates [node] at [position] and adds the result to this graph.
 */
fun GraphState.instantiate(node: Node, position: Offset) {
    addNode(node.instantiate(position))
}

fun GraphState.addNodes(vararg nodes: NodeData) {
    // Each node goes through its own addNode call, so each becomes a separate undo step.
    nodes.forEach { data ->
        addNode(data)
    }
}

fun GraphState.addVariable(variable: Variable, recordUndo: Boolean = true) {
    addVariable(variable.id, variable.name, variable.type, variable.defaultValue, variable.isSystem, recordUndo)
}

fun <T> GraphState.getVariable(name: String): T? {
    // The first variable with a matching name is used; an unknown name returns null.
    val variable = variables.find { it.name == name } ?: return null
    return variableValues[variable.id] as? T
}

fun GraphState.setVariable(name: String, value: Any?) {
    val variable = variables.find { it.name == name } ?: throw IllegalArgumentException("[Graph] Variable '$name' does not exist in the graph.")

    if (value != null) {
        // There is no widening: an Int 3 for a Float variable is rejected.
        val matches = when (variable.type) {
            PinType.Integer -> value is Int
            PinType.Float   -> value is Float
            PinType.Boolean -> value is Boolean
            PinType.String  -> value is String
            is PinType.Custom -> {
                val className = value::class.simpleName
                val qualifiedName = value::class.qualifiedName
                // A typeName of "Vec2" matches any class whose simple name is Vec2.
                className == variable.type.typeName || qualifiedName?.endsWith(variable.type.typeName) == true
            }
            else -> false
        }

        if (!matches) {
            val expected = getTypeName(variable.type)
            val received = value::class.simpleName
            throw IllegalArgumentException("[Graph] Type mismatch for variable '$name'. Expected '$expected', but got '$received'.")
        }
    } else if (variable.type !is PinType.Custom && variable.type != PinType.String) {
        // Null is only allowed for Custom and String variables.
        val expected = getTypeName(variable.type)
        throw IllegalArgumentException("[Graph] Variable '$name' of type '$expected' cannot be null.")
    }

    // The value is written directly, so the undo history does not record it.
    variableValues[variable.id] = value
}
