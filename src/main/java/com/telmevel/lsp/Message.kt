package com.telmevel.lsp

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
