/*
 * Converts UnchangedDocumentDiagnosticReport to and from a JSON object. Serializing writes both
 * "kind" and "resultId", but deserializing reads only "resultId" and builds an
 * UnchangedDocumentDiagnosticReportImpl from it, so any incoming "kind" is ignored. Both
 * directions pass the encoder or decoder through verify before touching JSON elements.
 */
package com.telmevel.lsp

import com.telmevel.lsp.internal.verify
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object UnchangedDocumentDiagnosticReportSerializer : KSerializer<UnchangedDocumentDiagnosticReport> {
    /**
     * The descriptor declares no elements, so it names the type but describes none of its fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telmevel.lsp.UnchangedDocumentDiagnosticReport")

    override fun serialize(encoder: Encoder, value: UnchangedDocumentDiagnosticReport) {
        // Written as the protocol's object, with its kind beside the resultId.
        verify(encoder).encodeJsonElement(buildJsonObject {
            // The wire value of "kind" is whatever the kind's toString returns.
            put("kind", value.kind.toString())
            put("resultId", value.resultId)
        })
    }

    /**
     * getValue throws if "resultId" is absent, and jsonPrimitive throws if it holds an object or
     * array rather than a primitive.
     */
    override fun deserialize(decoder: Decoder): UnchangedDocumentDiagnosticReport {
        // Reads the resultId back out of that object.
        return UnchangedDocumentDiagnosticReportImpl(verify(decoder).decodeJsonElement().jsonObject.getValue("resultId").jsonPrimitive.content)
    }
}
