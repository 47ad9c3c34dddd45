/*
 * Serializes a three-way union the same way as the two-way form. Writing picks the serializer of
 * whichever case the value holds and emits the held value with no wrapper. Reading hands all three
 * serializers to decodeFirstMatch, which tries those whose JSON shape matches the element first
 * and the rest after, keeping declaration order within each group. The first candidate that
 * decodes wins.
 */
package com.telmevel.lsp.types

import com.telmevel.lsp.internal.asJsonDecoder
import com.telmevel.lsp.internal.asJsonEncoder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The three-way [OneOfSerializer]: the held value is written as it is and read back by shape.
 */
class OneOfThreeSerializer<A, B, C>(
    private val aSerializer: KSerializer<A>,
    private val bSerializer: KSerializer<B>,
    private val cSerializer: KSerializer<C>,
) : KSerializer<OneOfThree<A, B, C>> {
    /**
     * The name embeds all three inner serial names, so each combination of type arguments gets its
     * own descriptor name.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "com.telmevel.lsp.types.OneOfThree<${aSerializer.descriptor.serialName}, " +
                "${bSerializer.descriptor.serialName}, ${cSerializer.descriptor.serialName}>",
        SerialKind.CONTEXTUAL
    )

    override fun serialize(encoder: Encoder, value: OneOfThree<A, B, C>) {
        encoder.asJsonEncoder()
        when (value) {
            is OneOfThree.First -> encoder.encodeSerializableValue(aSerializer, value.value)
            is OneOfThree.Second -> encoder.encodeSerializableValue(bSerializer, value.value)
            is OneOfThree.Third -> encoder.encodeSerializableValue(cSerializer, value.value)
        }
    }

    /**
     * Each cast is sound because a lambda only ever receives what its own paired serializer
     * decoded. If A and B both decode an element and neither matches its shape exactly, the result
     * is First because A is listed earlier. A candidate whose attempt gives null is passed over.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OneOfThree<A, B, C> = decodeFirstMatch<OneOfThree<A, B, C>>(
        decoder.asJsonDecoder(),
        aSerializer to { OneOfThree.First(it as A) },
        bSerializer to { OneOfThree.Second(it as B) },
        cSerializer to { OneOfThree.Third(it as C) },
    )
}

/**
 * Unlike OneOf's isLeft(), these checks declare no contract, so a true result does not smart-cast
 * the receiver.
 */
fun OneOfThree<*, *, *>.isFirst(): Boolean = this is OneOfThree.First

fun OneOfThree<*, *, *>.isSecond(): Boolean = this is OneOfThree.Second

fun OneOfThree<*, *, *>.isThird(): Boolean = this is OneOfThree.Third
