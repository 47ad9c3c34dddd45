package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Both flags default to null, leaving support unstated rather than false.
 */
@Serializable
data class NotebookDocumentSyncCapabilities(
    override var dynamicRegistration: Boolean? = null,

    /**
     * The client supports sending execution summary data per cell.
     */
    var executionSummarySupport: Boolean? = null
) : DynamicRegistrationCapabilities
