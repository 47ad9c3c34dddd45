package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * A notification message. A processed notification message must not send a response back.
 */
@Serializable
data class NotificationMessage(
    /** The method to be invoked */
    val method: String,

    /** The notification's params */
    val params: OneOf<JsonArray, JsonObject>? = null,

    override val jsonrpc: String = JSON_RPC_VERSION
) : Message
