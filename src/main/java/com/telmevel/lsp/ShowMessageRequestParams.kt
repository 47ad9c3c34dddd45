/*
 * Serializable message payload with a type and text, plus an optional, reassignable actions list
 * that defaults to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ShowMessageRequestParams(
    val type: MessageType,
    val message: String,
    var actions: List<MessageActionItem>? = null,
)
