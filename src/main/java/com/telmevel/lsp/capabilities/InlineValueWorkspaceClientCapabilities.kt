package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Null leaves refresh support unstated; declared var so the client can set it after construction.
 */
@Serializable
data class InlineValueWorkspaceClientCapabilities(
    /**
     * Whether the client implementation supports a refresh request sent from the
     * server to the client.
     *
     * Note that this event is global and will force the client to refresh all
     * inline values currently shown. It should be used with absolute care and is
     * useful for situation where a server for example detect a project wide
     * change that requires such a calculation.
     */
    var refreshSupport: Boolean? = null
)
