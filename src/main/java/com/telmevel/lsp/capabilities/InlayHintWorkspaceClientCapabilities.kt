/*
 * Serializable data holding one optional flag, refreshSupport, which defaults to null.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class InlayHintWorkspaceClientCapabilities(
    var refreshSupport: Boolean? = null
)
