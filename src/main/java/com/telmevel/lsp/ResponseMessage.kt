package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The id is nullable and is either an Int or a String; jsonrpc defaults to "2.0".
 */
@Serializable
data class ResponseMessage(

    /**
     * The request id.
     */
    val id: OneOf<Int, String>?,

    /**
     * The result of a request.
     */
    val result: JsonElement? = null,

    /**
     * The error object in case a request fails.
     */
    val error: ResponseError? = null,

    override val jsonrpc: String = "2.0"
) : Message
