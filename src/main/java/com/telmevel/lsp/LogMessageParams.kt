package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Parameters of the LSP window/logMessage notification; both fields are required when
 * deserializing.
 */
@Serializable
data class LogMessageParams(
    /**
     * The message type. See {@link MessageType}
     */
    val type: MessageType,

    /**
     * The actual message
     */
    val message: String
)
