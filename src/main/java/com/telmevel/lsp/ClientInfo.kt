package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Identifies the client to the server; name is required and version optional.
 */
@Serializable
data class ClientInfo(
    /**
     * The name of the client as reported by the client.
     */
    val name: String,
    /**
     * The client's version as reported by the client.
     */
    var version: String? = null
)
