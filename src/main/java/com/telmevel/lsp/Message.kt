package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.asLeft
import com.telmevel.lsp.types.asRight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded through MessageSerializer instead of a generated serializer; every message
 * carries jsonrpc.
 */
@Serializable(with = MessageSerializer::class)
public sealed interface Message {
    public val jsonrpc: String
}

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
