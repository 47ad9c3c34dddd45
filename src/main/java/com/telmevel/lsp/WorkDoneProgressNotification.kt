package com.telmevel.lsp

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The value of a `$/progress` notification for work-done progress; its `kind` tells which one.
 */
@Serializable(with = WorkDoneProgressNotificationSerializer::class)
sealed interface WorkDoneProgressNotification {
    val kind: WorkDoneProgressKind
}

@Serializable
data class WorkDoneProgressEnd(
    /** Optional, a final message indicating to for example indicate the outcome of the operation. */
    var message: String? = null,
) : WorkDoneProgressNotification {
    override val kind: WorkDoneProgressKind = WorkDoneProgressKind.End
}

internal object WorkDoneProgressNotificationSerializer :
    JsonContentPolymorphicSerializer<WorkDoneProgressNotification>(WorkDoneProgressNotification::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WorkDoneProgressNotification> =
        when (element.jsonObject["kind"]?.jsonPrimitive?.content) {
            "begin" -> WorkDoneProgressBegin.serializer()
            "report" -> WorkDoneProgressReport.serializer()
            "end" -> WorkDoneProgressEnd.serializer()
            else -> throw SerializationException("Unknown work done progress kind: $element")
        }
}
