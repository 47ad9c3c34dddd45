package com.telmevel.lsp.types

import com.telmevel.lsp.internal.asJsonDecoder
import com.telmevel.lsp.internal.asJsonEncoder
import com.telmevel.lsp.internal.isExactMatch
import com.telmevel.lsp.internal.tryDeserialize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement

/**
 * Writes the held value with its own serializer. Reads by trying each side, those whose JSON shape
 * matches first, in declaration order; the first that decodes wins.
 */
class OneOfSerializer<A, B>(
    private val aSerializer: KSerializer<A>,
    private val bSerializer: KSerializer<B>,
) : KSerializer<OneOf<A, B>> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "com.telmevel.lsp.types.OneOf<${aSerializer.descriptor.serialName}, ${bSerializer.descriptor.serialName}>",
        SerialKind.CONTEXTUAL
    )

    override fun serialize(encoder: Encoder, value: OneOf<A, B>) {
        encoder.asJsonEncoder()
        when (value) {
            is OneOf.Left -> encoder.encodeSerializableValue(aSerializer, value.value)
            is OneOf.Right -> encoder.encodeSerializableValue(bSerializer, value.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OneOf<A, B> = decodeFirstMatch<OneOf<A, B>>(
        decoder.asJsonDecoder(),
        aSerializer to { OneOf.Left(it as A) },
        bSerializer to { OneOf.Right(it as B) },
    )
}

/**
 * Decodes the next element with the first candidate that accepts it: candidates whose serializer
 * matches the element's JSON shape are tried before the others.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> decodeFirstMatch(
    decoder: JsonDecoder,
    vararg candidates: Pair<KSerializer<*>, (Any?) -> R>,
): R {
    val element: JsonElement = decoder.decodeJsonElement()
    val ordered = candidates.sortedBy { !isExactMatch(element, it.first.descriptor) }
    for ((serializer, wrap) in ordered) {
        val value = tryDeserialize(decoder.json, serializer as KSerializer<Any?>, element) ?: continue
        return wrap(value)
    }
    throw SerializationException(
        "$element matches none of ${candidates.joinToString { it.first.descriptor.serialName }}"
    )
}
