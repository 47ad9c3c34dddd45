package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.asLeft
import com.telmevel.lsp.types.asRight

/**
 * Every JSON-RPC 2.0 message carries this exact string in its jsonrpc member.
 */
@Suppress("ConstPropertyName")
internal const val JSON_RPC_VERSION: String = "2.0"

/**
 * Helper function to create an integer request id.
 */
internal fun IntRequestId(id: Int): OneOf<Int, String> = id.asLeft()

/**
 * Helper function to create a string request id.
 */
internal fun StringRequestId(id: String): OneOf<Int, String> = id.asRight()
