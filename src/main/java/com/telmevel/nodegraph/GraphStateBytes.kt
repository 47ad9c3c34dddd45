package com.telmevel.nodegraph

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.serialization.protobuf.ProtoNumber

/** Everything a graph file holds. */
@Serializable
internal data class GraphSnapshot(
    @ProtoNumber(1) val nodes: List<NodeData> = emptyList(),
    @ProtoNumber(2) val connections: List<NodeConnection> = emptyList(),
    @ProtoNumber(3) val comments: List<CommentData> = emptyList(),
    @ProtoNumber(4) val variables: List<GraphVariable> = emptyList(),
    @ProtoNumber(5) val pinValues: List<PinValueEntry> = emptyList(),
)

/** The graph (nodes, wires, comments, variables and typed pin values) as protobuf bytes. */
@OptIn(ExperimentalSerializationApi::class)
fun GraphState.toBytes(): ByteArray = ProtoBuf.encodeToByteArray(
    GraphSnapshot.serializer(),
    GraphSnapshot(
        nodes.toList(),
        connections.toList(),
        comments.toList(),
        variables.toList(),
        pinValues.map { (pinId, value) -> PinValueEntry(pinId, value) },
    )
)

/**
 * Replaces the graph with the one in [bytes] (made by [toBytes]). Variables start from their
 * defaults; selection, the wire being dragged and the undo history are cleared.
 */
@OptIn(ExperimentalSerializationApi::class)
fun GraphState.restoreFromBytes(bytes: ByteArray) {
    val snapshot = ProtoBuf.decodeFromByteArray(GraphSnapshot.serializer(), bytes)
    dismissWireSearch()
    selectedNodeIds.clear()
    undoStack.clear()
    nodes.clear()
    nodes += snapshot.nodes
    connections.clear()
    connections += snapshot.connections
    comments.clear()
    comments += snapshot.comments
    variables.clear()
    variables += snapshot.variables
    variableValues.clear()
    snapshot.variables.forEach { variableValues[it.id] = parseVariableDefault(it.defaultValue, it.type) }
    pinValues.clear()
    snapshot.pinValues.forEach { pinValues[it.pinId] = it.value }
}
