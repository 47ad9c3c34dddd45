package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Information about the server
 */
@Serializable
data class ServerInfo(
    val name: String,

    val version: String? = null
)
