package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities for change annotation support.
 */
@Serializable
data class ChangeAnnotationSupportCapabilities(
    /**
     * Whether the client groups edits with equal labels into tree nodes.
     */
    var groupsOnLabel: Boolean? = null
)
