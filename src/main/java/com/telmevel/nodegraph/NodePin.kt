package com.telmevel.nodegraph

import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A pin of a placed node ([nodeId]) or, with nil ids, of a [Node] definition.
 *
 * @property showInHeaderIfPossible drawn in the node's header row instead of a row of its own.
 * @property defaultValue text of the value an unconnected input holds until the user edits it.
 */
@Serializable
data class NodePin(
    @ProtoNumber(1) val id: Uuid,
    @ProtoNumber(2) val label: String,
    @ProtoNumber(3) val type: PinType,
    @ProtoNumber(4) val direction: PinDirection,
    @ProtoNumber(5) val nodeId: Uuid,
    @ProtoNumber(6) val showInHeaderIfPossible: Boolean = false,
    @ProtoNumber(7) val defaultValue: String? = null,
)

/** A wire from an output pin to an input pin. */
@Serializable
data class NodeConnection(
    @ProtoNumber(1) val id: Uuid,
    @ProtoNumber(2) val outputPinId: Uuid,
    @ProtoNumber(3) val inputPinId: Uuid,
)

open class NodeGraphException(message: String, cause: Throwable? = null) : Exception(message, cause)
