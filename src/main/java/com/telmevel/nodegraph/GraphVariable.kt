package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.extension.Variable
import com.telmevel.nodegraph.extension.createGetNode
import com.telmevel.nodegraph.extension.createSetNode
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A variable declared in a graph. Its value at run time lives in [GraphState.variableValues];
 * [defaultValue] is the text it starts from (see [parseVariableDefault]).
 */
@Serializable
data class GraphVariable(
    @ProtoNumber(1) val id: Uuid,
    @ProtoNumber(2) val name: String,
    @ProtoNumber(3) val type: PinType,
    @ProtoNumber(4) val defaultValue: String? = null,
    @ProtoNumber(5) val isSystem: Boolean = false,
)

/** Definition key of the Get node of variable [id]. */
fun getVariableKey(id: Uuid): String = "variable.get.$id"

/** Definition key of the Set node of variable [id]. */
fun setVariableKey(id: Uuid): String = "variable.set.$id"

/** Display name of a type. */
fun getTypeName(type: PinType): String = when (type) {
    is PinType.Custom -> type.typeName
    else -> type.toString()
}

/**
 * Parses the stored text of a variable's default (or of a pin's value) into a value of [type]:
 * numbers that don't parse become 0, booleans are "true" or not, a missing string is "",
 * and an untyped (Wildcard) text is a number or boolean when it reads as one.
 */
fun parseVariableDefault(defaultValue: String?, type: PinType): Any? = when (type) {
    PinType.Integer -> defaultValue?.trim()?.toIntOrNull() ?: 0
    PinType.Float -> defaultValue?.trim()?.toFloatOrNull() ?: 0f
    PinType.Boolean -> defaultValue?.trim().toBoolean()
    PinType.String -> defaultValue ?: ""
    // An untyped value is read as what its text looks like.
    is PinType.Wildcard -> defaultValue?.trim()?.let { it.toIntOrNull() ?: it.toFloatOrNull() ?: it.toBooleanStrictOrNull() }
        ?: defaultValue
    else -> null
}

private fun GraphVariable.asVariable() = Variable(name, type, defaultValue, isSystem, id)

/** Places a Get node of [variable] at [position]. */
fun createGetNode(state: GraphState, variable: GraphVariable, position: Offset) {
    state.addNode(variable.asVariable().createGetNode(position))
}

/** Places a Set node of [variable] at [position]. */
fun createSetNode(state: GraphState, variable: GraphVariable, position: Offset) {
    state.addNode(variable.asVariable().createSetNode(position))
}

/** Removes variable [id] (undoable). Its Get and Set nodes stay, and the graph won't compile until they go. */
fun removeVariable(state: GraphState, id: Uuid) {
    val variable = state.variables.find { it.id == id } ?: return
    state.perform(RemoveVariableCmd(variable))
}

/**
 * Renames variable [id] and the titles and value pins of its Get and Set nodes. A blank name, or one
 * another variable has, is refused.
 */
fun renameVariable(state: GraphState, id: Uuid, newName: String) {
    val name = newName.trim()
    val index = state.variables.indexOfFirst { it.id == id }
    if (index < 0 || name.isEmpty() || state.variables.any { it.id != id && it.name == name }) return
    val old = state.variables[index]
    state.variables[index] = old.copy(name = name)
    val keys = mapOf(getVariableKey(id) to "Get ", setVariableKey(id) to "Set ")
    for (i in state.nodes.indices) {
        val node = state.nodes[i]
        val prefix = keys[node.definitionKey] ?: continue
        state.nodes[i] = node.copy(
            title = prefix + name,
            pins = node.pins.map { if (it.type != PinType.Flow && it.label == old.name) it.copy(label = name) else it }
        )
    }
}
