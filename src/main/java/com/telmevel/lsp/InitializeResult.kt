package com.telmevel.lsp

import com.telmevel.lsp.capabilities.ServerCapabilities
import kotlinx.serialization.Serializable

/**
 * The server's answer to the initialize request.
 */
@Serializable
data class InitializeResult(
    /** The capabilities the language server provides. */
    val capabilities: ServerCapabilities,

    /** Information about the server. */
    val serverInfo: ServerInfo? = null
)
