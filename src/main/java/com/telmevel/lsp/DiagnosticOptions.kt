package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Diagnostic options.
 */
@Serializable
data class DiagnosticOptions(

    /**
     * An optional identifier under which the diagnostics are managed by the client.
     */
    val identifier: String? = null,

    /**
     * Whether the language has inter file dependencies meaning that editing code in one file can result in a different
     * diagnostic set in another file. Inter file dependencies are common for most programming languages and typically
     * uncommon for linters.
     */
    val interFileDependencies: Boolean,

    /**
     * The server provides support for workspace diagnostics as well.
     */
    val workspaceDiagnostics: Boolean

) : WorkDoneProgressOptions()
