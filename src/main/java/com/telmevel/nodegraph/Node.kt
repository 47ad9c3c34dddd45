package com.telmevel.nodegraph

import androidx.compose.ui.graphics.Color
import com.telmevel.nodegraph.core.StandardNodeColors
import kotlin.uuid.Uuid

/**
 * Definition of a kind of node, registered in a [NodeRegistry] under its unique [key] and placed
 * in a graph as [NodeData].
 *
 * A flow node runs [execute] when execution reaches its flow input; a value node ([PureNode])
 * computes its outputs with [evaluate] whenever a node reads them.
 */
abstract class Node {
    /** Unique key; placed nodes refer to their definition by it. */
    abstract val key: String
    abstract val title: String
    /** "/"-separated path in the Add Node panel, e.g. "Math/Vector". */
    abstract val category: String
    /** Pin templates; their ids are nil until the node is placed. */
    abstract val pins: List<NodePin>

    open fun isFlowNode(): Boolean = true

    open fun getHeaderColor(): Color = StandardNodeColors.Headers.Flow

    /**
     * Types of the Wildcard outputs, by label, for the given (resolved) input types. Outputs left
     * out keep their declared type.
     */
    open fun inferOutputTypes(inputTypes: Map<String, PinType>): Map<String, PinType> = emptyMap()

    /** Output values of a value node, by label, from its [inputs]. */
    open fun evaluate(inputs: Inputs): Map<String, Any?> = emptyMap()

    /** Runs a flow node: read inputs, set outputs, trigger flow outputs. */
    open suspend fun FlowScope.execute() {}

    protected fun input(label: String, type: PinType, defaultValue: String? = null, showInHeaderIfPossible: Boolean = false) =
        NodePin(Uuid.NIL, label, type, PinDirection.Input, Uuid.NIL, showInHeaderIfPossible, defaultValue)

    protected fun output(label: String, type: PinType, showInHeaderIfPossible: Boolean = false) =
        NodePin(Uuid.NIL, label, type, PinDirection.Output, Uuid.NIL, showInHeaderIfPossible)
}
