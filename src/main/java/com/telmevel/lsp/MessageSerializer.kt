/*
 * Picks the concrete Message serializer for a JSON object by checking which keys it contains,
 * before any field is decoded.
 */
package com.telmevel.lsp

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal object MessageSerializer : JsonContentPolymorphicSerializer<Message>(Message::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Message> {
        val jsonObject = element.jsonObject
        // Order matters: result or error means a response even when id is present, id with method
        // means a request, method alone a notification, and anything else throws
        // IllegalStateException.
        return when {
            "result" in jsonObject || "error" in jsonObject -> ResponseMessage.serializer()
            "id" in jsonObject && "method" in jsonObject -> RequestMessage.serializer()
            "method" in jsonObject -> NotificationMessage.serializer()
            else -> error("Invalid JSON-RPC message: $jsonObject")
        }
    }
}
