package com.telmevel.nodegraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.StartNode
import kotlin.uuid.Uuid

/**
 * Performs right-to-left inference for a pin.
 * If the pin is Output, try to resolve its inputs and call inferOutputType.
 * If the pin is Input, find what's connected and resolve the source.
 */
fun GraphState.resolveType(pinId: Uuid, visited: MutableSet<Uuid> = mutableSetOf()): PinType {
    // A pin that is already visited marks a cycle, so it resolves to Wildcard instead of recursing
    // forever.
    if (!visited.add(pinId)) return PinType.Wildcard()
    val pin = allPinsSnapshot[pinId] ?: return PinType.Wildcard()

    // Only Wildcard pins are inferred, and concrete types are returned as declared.
    if (pin.type !is PinType.Wildcard) return pin.type

    return if (pin.direction == PinDirection.Output) {
        inferredOutputType(pin, visited)
    } else if (pin.direction == PinDirection.Input) {
        // Find the connection
        val connection = connections.find { it.inputPinId == pinId }
        if (connection != null) {
            resolveType(connection.outputPinId, visited)
        } else {
            // An unconnected input stays Wildcard.
            pin.type
        }
    } else {
        pin.type
    }
}

/**
 * Logic for "How is this Output defined by its Inputs?"
 */
private fun GraphState.inferredOutputType(outPin: NodePin, visited: MutableSet<Uuid>): PinType {
    val node = nodes.find { it.id == outPin.nodeId } ?: return outPin.type
    val nodeDef = registry.findNodeByKey(node.definitionKey) ?: return outPin.type

    // Get current types of the inputs
    val currentInputs = node.pins
        .filter { it.type != PinType.Flow && it.direction == PinDirection.Input }
        .associate { pin -> pin.label to resolveType(pin.id, visited) }

    // Falls back to the pin's own type when nothing is inferred for this label.
    return nodeDef.inferOutputTypes(currentInputs)[outPin.label] ?: outPin.type
}

@Composable
fun rememberGraphState(
    initialBytes: ByteArray? = null,
    installBuiltins: Boolean = true,
    includeDefaultStartNode: Boolean = false,
    builder: NodeGraphBuilder.() -> Unit = {}
): GraphState {
    // The state is rebuilt only when these two flags change, and new initialBytes or builder alone
    // keep the old state.
    return remember(installBuiltins, includeDefaultStartNode) {
        val graphState = GraphState(
            NodeRegistry().also { registry ->
                NodeGraphBuilder(registry).apply {
                    if (installBuiltins) install(BuiltinExtension)
                    if (includeDefaultStartNode) node(StartNode)
                    builder()
                }
            }
        )
        // Restoring runs only after the registry holds builtins and builder nodes.
        initialBytes?.let { bytes ->
            graphState.restoreFromBytes(bytes)
        }
        graphState
    }
}
