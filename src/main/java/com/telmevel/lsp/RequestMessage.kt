package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * The id may be a number or string; params, when present, are either positional (array) or named
 * (object).
 */
@Serializable
/**
 * A request message to describe a request between the client and the server.
 * Every processed request must send a response back to the sender of the request
 */
data class RequestMessage(
    val id: OneOf<Int, String>,

    /** The method to be invoked */
    val method: String,

    /** The method's params */
    val params: OneOf<JsonArray, JsonObject>? = null,

    override val jsonrpc: String = "2.0"
) : Message
