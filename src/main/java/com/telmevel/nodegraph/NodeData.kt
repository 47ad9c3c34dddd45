package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.telmevel.nodegraph.util.ColorSerializer
import com.telmevel.nodegraph.util.OffsetSerializer
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Serializable data of a placed [Node].
 *
 * @property id Unique identifier for this node instance.
 * @property title Display name shown in the node header.
 * @property definitionKey [Node.key] of the [Node].
 * @property kind Visual kind of the node.
 * @property headerColor Accent color for the node header.
 * @property pins Pin data (id, label, type, direction, default value).
 * @property position Top-left offset in world space.
 */
@Serializable
data class NodeData(
    @ProtoNumber(1) val id: Uuid,
    @ProtoNumber(2) val title: String,
    @ProtoNumber(3) val definitionKey: String,
    @ProtoNumber(4) val kind: NodeKind = NodeKind.Custom,
    @ProtoNumber(5)
    @Serializable(ColorSerializer::class)
    val headerColor: Color = Color(0xFF2979FFL),
    @ProtoNumber(6) val pins: List<NodePin> = listOf(),
    @ProtoNumber(7)
    @Serializable(OffsetSerializer::class)
    val position: Offset = Offset.Zero,
) {
    companion object {
        /**
         * Creates a new placement of node. The node and each of its pins get fresh version 7
         * UUIDs, so placing the same Node twice never reuses a node or pin id.
         */
        fun from(node: Node, position: Offset): NodeData {
            // Generated once and reused as every pin's nodeId below, so each pin points back to
            // this placed instance rather than to the shared Node.
            val newId = Uuid.generateV7()
            return NodeData(
                id = newId,
                title = node.title,
                definitionKey = node.key,
                headerColor = node.getHeaderColor(),
                pins = node.pins.map { pin ->
                    NodePin(
                        id = Uuid.generateV7(),
                        label = pin.label,
                        type = pin.type,
                        direction = pin.direction,
                        nodeId = newId,
                        showInHeaderIfPossible = pin.showInHeaderIfPossible,
                        defaultValue = pin.defaultValue
                    )
                },
                position = position
            )
        }
    }
}

/** Creates a new [NodeData] instance of this node at [position]. */
fun Node.instantiate(position: Offset): NodeData = NodeData.from(this, position)
