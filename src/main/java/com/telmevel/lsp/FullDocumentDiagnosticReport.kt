package com.telmevel.lsp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A diagnostic report with a full set of problems.
 */
@Serializable(with = FullDocumentDiagnosticReportSerializer::class)
interface FullDocumentDiagnosticReport {
    /** A full document diagnostic report. */
    val kind: DocumentDiagnosticReportKind
        get() = DocumentDiagnosticReportKind.Full

    /** An optional result id, sent on the next diagnostic request for the same document. */
    val resultId: String?

    /** The actual items. */
    val items: List<Diagnostic>
}

@Serializable
internal data class FullDocumentDiagnosticReportImpl(
    override val resultId: String? = null,
    override val items: List<Diagnostic>,
) : FullDocumentDiagnosticReport {
    override val kind: DocumentDiagnosticReportKind = DocumentDiagnosticReportKind.Full
}

internal object FullDocumentDiagnosticReportSerializer : KSerializer<FullDocumentDiagnosticReport> {
    override val descriptor = FullDocumentDiagnosticReportImpl.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FullDocumentDiagnosticReport) {
        val report = value as? FullDocumentDiagnosticReportImpl
            ?: FullDocumentDiagnosticReportImpl(value.resultId, value.items)
        encoder.encodeSerializableValue(FullDocumentDiagnosticReportImpl.serializer(), report)
    }

    override fun deserialize(decoder: Decoder): FullDocumentDiagnosticReport =
        decoder.decodeSerializableValue(FullDocumentDiagnosticReportImpl.serializer())
}
