/*
 * Serializable payload carrying a message's type together with its text.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ShowMessageParams(
    val type: MessageType,
    val message: String
)
