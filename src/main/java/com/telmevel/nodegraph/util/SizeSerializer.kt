/*
 * Encodes a Size as a two-element structure, width at index 0 and height at index 1. It rebuilds
 * the Size by reading indexed elements until DECODE_DONE, in the same way as the Offset serializer
 * in this package.
 */
package com.telmevel.nodegraph.util

import androidx.compose.ui.geometry.Size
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
 * Stores a [Size] as a message of two floats, width (field 1) and height (field 2).
 */
object SizeSerializer : KSerializer<Size> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telmevel.nodegraph.Size") {
        element<Float>("width")
        element<Float>("height")
    }

    override fun serialize(encoder: Encoder, value: Size) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.width)
            encodeFloatElement(descriptor, 1, value.height)
        }
    }

    override fun deserialize(decoder: Decoder): Size = decoder.decodeStructure(descriptor) {
        // A missing element stays 0f, so input carrying only height decodes to Size(0, height).
        var width = 0f
        var height = 0f
        while (true) {
            // The order of the elements does not matter; any other index stops decoding with
            // IllegalStateException from error.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> width = decodeFloatElement(descriptor, 0)
                1 -> height = decodeFloatElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        Size(width, height)
    }
}
