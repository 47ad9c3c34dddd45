/*
 * Serializes a Compose Color as a single long primitive.
 */
package com.telmevel.nodegraph.util

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a [Color] as its packed 64-bit value, so the colour space travels with it.
 */
object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.telmevel.nodegraph.Color", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Color) {
        // Color.value is a ULong; toLong keeps the same 64 bits, so a colour with the top bit set
        // is written as a negative long, and toULong on decode restores it unchanged.
        encoder.encodeLong(value.value.toLong())
    }

    override fun deserialize(decoder: Decoder): Color = Color(decoder.decodeLong().toULong())
}
