/*
 * Encodes an Offset as a two-element structure, x at index 0 and y at index 1. It decodes by
 * reading element indexes until the decoder reports DECODE_DONE.
 */
package com.telmevel.nodegraph.util

import androidx.compose.ui.geometry.Offset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Stores an [Offset] as a message of two floats, x (field 1) and y (field 2).
 */
object OffsetSerializer : KSerializer<Offset> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telmevel.nodegraph.Offset") {
        element<Float>("x")
        element<Float>("y")
    }

    override fun serialize(encoder: Encoder, value: Offset) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.x)
            encodeFloatElement(descriptor, 1, value.y)
        }
    }

    override fun deserialize(decoder: Decoder): Offset = decoder.decodeStructure(descriptor) {
        // An element absent from the input keeps 0f, so a structure holding only x decodes to
        // Offset(x, 0).
        var x = 0f
        var y = 0f
        while (true) {
            // The loop takes the elements in whatever order the decoder reports them; an index
            // other than 0, 1 or DECODE_DONE throws IllegalStateException through error.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> x = decodeFloatElement(descriptor, 0)
                1 -> y = decodeFloatElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        Offset(x, y)
    }
}
