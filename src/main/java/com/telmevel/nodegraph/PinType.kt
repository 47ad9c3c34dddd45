package com.telmevel.nodegraph

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Type of a pin. [Flow] pins carry execution, the others carry values; [Wildcard] takes the type of
 * whatever it is wired to (see [resolveType]).
 */
@Serializable
sealed class PinType {
    /** Colour of pins and wires of this type. */
    abstract val color: Color

    @Serializable
    class Wildcard : PinType() {
        override val color: Color get() = Color(0xFF9E9E9E)
        override fun equals(other: Any?): kotlin.Boolean = other is Wildcard
        override fun hashCode(): Int = 0
        override fun toString(): kotlin.String = "Wildcard"
    }

    @Serializable
    data object Flow : PinType() {
        override val color: Color get() = Color(0xFFFFFFFF)
    }

    @Serializable
    data object Integer : PinType() {
        override val color: Color get() = Color(0xFF26C6DA)
    }

    @Serializable
    data object Float : PinType() {
        override val color: Color get() = Color(0xFF9CCC65)
    }

    @Serializable
    data object Boolean : PinType() {
        override val color: Color get() = Color(0xFFEF5350)
    }

    @Serializable
    data object String : PinType() {
        override val color: Color get() = Color(0xFFEC407A)
    }

    /** A type an extension brings, known by its class name. */
    @Serializable
    data class Custom(@ProtoNumber(1) val typeName: kotlin.String) : PinType() {
        override val color: Color get() = Color(0xFF5C6BC0)
    }
}

@Serializable
enum class PinDirection { Input, Output }

/** How a placed node is drawn: a card, or the small dot a wire is rerouted through. */
@Serializable
enum class NodeKind { Custom, Reroute }
