package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only range and message are required; every other property defaults to null and is a var, so it
 * can be set after construction. The message is either plain text or MarkupContent, and data stays
 * raw JSON so it can be sent back unchanged.
 */
@Serializable
data class Diagnostic(
    val range: Range,

    /**
     * The diagnostic's message.
     */
    val message: OneOf<String, MarkupContent>,

    /**
     * The diagnostic's severity. Can be omitted. If omitted it is up to the
     * client to interpret diagnostics as error, warning, info or hint.
     */
    var severity: DiagnosticSeverity? = null,

    /**
     * The diagnostic's code. Can be omitted.
     */
    var code: OneOf<Int, String>? = null,

    /**
     * An optional property to describe the error code.
     */
    var codeDescription: CodeDescription? = null,

    /**
     * A human-readable string describing the source of this
     * diagnostic, e.g. 'typescript' or 'super lint'.
     */
    var source: String? = null,

    /**
     * Additional metadata about the diagnostic.
     */
    var tags: List<DiagnosticTag>? = null,

    /**
     * An array of related diagnostic information, e.g. when symbol-names within
     * a scope collide all definitions can be marked via this property.
     */
    var relatedInformation: List<DiagnosticRelatedInformation>? = null,

    /**
     * A data entry field that is preserved between a textDocument/publishDiagnostics
     * notification and textDocument/codeAction request.
     */
    var data: JsonElement? = null
)
