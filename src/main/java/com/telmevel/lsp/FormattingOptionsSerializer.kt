/*
 * Converts FormattingOptions to and from one flat JSON object in which the five named options sit
 * beside any extra entries from properties. Both directions go through JsonElement trees from the
 * JSON encoder and decoder, and the named set keeps extra entries from colliding with named keys
 * either way.
 */
package com.telmevel.lsp

import com.telmevel.lsp.internal.asJsonDecoder
import com.telmevel.lsp.internal.asJsonEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Writes the named formatting options and the further [FormattingOptions.properties] as one flat
 * object, and reads them back the same way.
 */
object FormattingOptionsSerializer : KSerializer<FormattingOptions> {
    /**
     * Keys skipped when copying properties out and when gathering extras back in, so a properties
     * entry can never duplicate a named key.
     */
    private val named = setOf("tabSize", "insertSpaces", "trimTrailingWhitespace", "insertFinalNewline", "trimFinalNewlines")

    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FormattingOptions) {
        encoder.asJsonEncoder().encodeJsonElement(buildJsonObject {
            value.properties.forEach { (key, property) -> if (key !in named) put(key, property) }
            // The UInt is widened to Long so it is written as a plain non-negative JSON number,
            // e.g. 4u becomes 4.
            put("tabSize", JsonPrimitive(value.tabSize.toLong()))
            put("insertSpaces", JsonPrimitive(value.insertSpaces))
            // Unset optional flags are left out of the object instead of being written as null.
            value.trimTrailingWhitespace?.let { put("trimTrailingWhitespace", JsonPrimitive(it)) }
            value.insertFinalNewline?.let { put("insertFinalNewline", JsonPrimitive(it)) }
            value.trimFinalNewlines?.let { put("trimFinalNewlines", JsonPrimitive(it)) }
        })
    }

    override fun deserialize(decoder: Decoder): FormattingOptions {
        val json = decoder.asJsonDecoder().decodeJsonElement().jsonObject
        // getValue throws NoSuchElementException when tabSize or insertSpaces is absent; only
        // these two are required, and the optional flags are filled in afterwards by apply.
        return FormattingOptions(
            json.getValue("tabSize").jsonPrimitive.long.toUInt(),
            json.getValue("insertSpaces").jsonPrimitive.boolean,
        ).apply {
            // A primitive that is not a boolean, JSON null included, reads as unset instead of
            // failing.
            trimTrailingWhitespace = json["trimTrailingWhitespace"]?.jsonPrimitive?.booleanOrNull
            insertFinalNewline = json["insertFinalNewline"]?.jsonPrimitive?.booleanOrNull
            trimFinalNewlines = json["trimFinalNewlines"]?.jsonPrimitive?.booleanOrNull
            // Every other key becomes an extra property; a value that is an object or array fails
            // in jsonPrimitive, so only primitive extras decode.
            json.forEach { (key, property) -> if (key !in named) properties[key] = property.jsonPrimitive }
        }
    }
}
