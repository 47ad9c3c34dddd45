package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents an action that can be taken in response to a message notification.
 *
 * @property title The label for this action.
 */
@Serializable
public data class MessageActionItem(
    val title: String
)
