package com.telmevel.lsp

import com.telmevel.lsp.internal.verify
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnchangedDocumentDiagnosticReportSerializer : KSerializer<UnchangedDocumentDiagnosticReport> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telmevel.lsp.UnchangedDocumentDiagnosticReport")

    override fun serialize(encoder: Encoder, value: UnchangedDocumentDiagnosticReport) {
        verify(encoder)
        // Only resultId is written, as a bare string rather than an object, so other report fields
        // do not survive encoding.
        encoder.encodeString(value.resultId)
    }

    override fun deserialize(decoder: Decoder): UnchangedDocumentDiagnosticReport {
        verify(decoder)
        // Reads back that same bare string as the resultId.
        return UnchangedDocumentDiagnosticReportImpl(decoder.decodeString())
    }
}
