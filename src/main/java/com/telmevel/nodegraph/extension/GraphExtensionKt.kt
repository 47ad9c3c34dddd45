/*
 * Builds getter and setter nodes for a Variable, each with a fresh version-7 UUID and pins typed
 * and coloured by the variable's PinType.
 */
package com.telmevel.nodegraph.extension

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.NodeData
import com.telmevel.nodegraph.NodeKind
import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.PinDirection
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.getVariableKey
import com.telmevel.nodegraph.setVariableKey
import kotlin.uuid.Uuid

/**
 * The getter node has one output pin named after the variable, and its key comes from
 * getVariableKey on the variable's id.
 */
fun Variable.createGetNode(position: Offset): NodeData {
    // The node id is made first because each pin records it as its owning node.
    val id = Uuid.generateV7()
    return NodeData(
        id,
        "Get ${this.name}",
        getVariableKey(this.id),
        NodeKind.Custom,
        this.type.color,
        listOf(
            NodePin(
                Uuid.generateV7(),
                this.name,
                this.type,
                PinDirection.Output,
                id
            )
        ),
        position
    )
}

/**
 * The setter's pins are, in order: an Exec flow input, a value input, a Then flow output and a
 * value output.
 */
fun Variable.createSetNode(position: Offset): NodeData {
    val id = Uuid.generateV7()
    return NodeData(
        id,
        "Set ${this.name}",
        setVariableKey(this.id),
        NodeKind.Custom,
        this.type.color,
        listOf(
            NodePin(Uuid.generateV7(), "Exec", PinType.Flow, PinDirection.Input, id, true),
            NodePin(Uuid.generateV7(), this.name, this.type, PinDirection.Input, id),

            NodePin(Uuid.generateV7(), "Then", PinType.Flow, PinDirection.Output, id, true),
            NodePin(Uuid.generateV7(), this.name, this.type, PinDirection.Output, id)
        ),
        position
    )
}
