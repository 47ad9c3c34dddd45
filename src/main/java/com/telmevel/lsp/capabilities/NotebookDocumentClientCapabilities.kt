package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * A null synchronization means no notebook sync capabilities are declared.
 */
@Serializable
data class NotebookDocumentClientCapabilities(
    /**
     * Capabilities specific to notebook document synchronization.
     */
    var synchronization: NotebookDocumentSyncCapabilities? = null
)
