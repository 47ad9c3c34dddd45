/*
 * Chooses the concrete ResourceOperation serializer from the JSON object's kind string, so create,
 * rename and delete operations decode into CreateFile, RenameFile and DeleteFile.
 */
package com.telmevel.lsp

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the resource operation by its `kind` member: create, rename or delete.
 */
internal object ResourceOperationSerializer : JsonContentPolymorphicSerializer<ResourceOperation>(ResourceOperation::class) {
    /**
     * A missing or unrecognised kind throws SerializationException; a non-object element fails
     * earlier in jsonObject, and a numeric kind such as 1 is compared as the text "1" and
     * rejected.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ResourceOperation> =
        when (element.jsonObject["kind"]?.jsonPrimitive?.content) {
            "create" -> CreateFile.serializer()
            "rename" -> RenameFile.serializer()
            "delete" -> DeleteFile.serializer()
            else -> throw SerializationException("Unknown resource operation kind: $element")
        }
}
