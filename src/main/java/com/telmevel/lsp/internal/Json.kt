/*
 * Helpers for serializers that work only with the Json format. Encoders and decoders are cast to
 * their Json forms, and the cast fails with an error for any other format. Elements are decoded
 * with a fallback to null on failure, and a JSON element's shape is checked against a descriptor's
 * kind. lspJson holds the shared protocol settings.
 */
package com.telmevel.lsp.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}")

internal fun Encoder.asJsonEncoder(): JsonEncoder =
    this as? JsonEncoder ?: error("This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${this::class}")

/**
 * Called only for the failing cast, so the returned encoder may be ignored.
 */
@IgnorableReturnValue
internal fun verify(encoder: Encoder) = encoder.asJsonEncoder()

@IgnorableReturnValue
internal fun verify(decoder: Decoder) = decoder.asJsonDecoder()

/**
 * Catching Throwable turns every failure into null, so a nullable T that decodes to null looks the
 * same as a failed decode.
 */
internal fun <T> tryDeserialize(json: Json, serializer: KSerializer<T>, element: JsonElement): T? = try {
    json.decodeFromJsonElement(serializer, element)
} catch (_: Throwable) {
    null
}

/**
 * Only the JSON shape is compared, never the value. For example, a bare 42 matches INT, DOUBLE and
 * BOOLEAN alike.
 */
internal fun isExactMatch(element: JsonElement, descriptor: SerialDescriptor): Boolean = when {
    element is JsonPrimitive && element.isString ->
        descriptor.kind == PrimitiveKind.STRING

    // JsonNull is a non-string JsonPrimitive, so it also lands here and matches the numeric and
    // boolean kinds.
    element is JsonPrimitive && !element.isString ->
        descriptor.kind == PrimitiveKind.INT ||
                descriptor.kind == PrimitiveKind.LONG ||
                descriptor.kind == PrimitiveKind.DOUBLE ||
                descriptor.kind == PrimitiveKind.FLOAT ||
                descriptor.kind == PrimitiveKind.BOOLEAN

    // MAP and polymorphic descriptors never match an object here.
    element is JsonObject ->
        descriptor.kind == StructureKind.CLASS || descriptor.kind == StructureKind.OBJECT

    element is JsonArray ->
        descriptor.kind == StructureKind.LIST

    else -> false
}

/**
 * The Json of the protocol: unknown members are skipped, null members are left out (and missing
 * ones read as null), and defaults such as `jsonrpc` and a `kind` are written.
 */
internal val lspJson: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}
