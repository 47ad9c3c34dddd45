package com.telmevel.lsp.server.internal

import kotlinx.serialization.json.JsonElement

/**
 * A JSON-RPC error: thrown when the server answers a request with an error, and answered as an
 * error when a [com.telmevel.lsp.server.LanguageClient] call throws it.
 */
class JsonRpcException(
    val code: Int,
    override val message: String,
    val data: JsonElement? = null,
) : Exception() {
    companion object {
        const val ParseError: Int = -32700
        const val InvalidRequest: Int = -32600
        const val MethodNotFound: Int = -32601
        const val InvalidParams: Int = -32602
        const val InternalError: Int = -32603
        const val RequestCancelled: Int = -32800
    }
}
