/*
 * Holds the capability groups a client reports, as one record read and written through
 * kotlinx.serialization.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so a missing key decodes as null; experimental is kept as raw
 * JSON.
 */
@Serializable
data class ClientCapabilities(
    var workspace: WorkspaceClientCapabilities? = null,
    var textDocument: TextDocumentClientCapabilities? = null,
    var notebookDocument: NotebookDocumentClientCapabilities? = null,
    var window: WindowClientCapabilities? = null,
    var general: GeneralClientCapabilities? = null,
    var experimental: JsonElement? = null
)
