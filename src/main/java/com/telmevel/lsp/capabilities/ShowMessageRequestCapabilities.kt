/*
 * Serializable holder for one optional messageActionItem capability, which stays null unless set.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class ShowMessageRequestCapabilities(
    var messageActionItem: MessageActionItemCapabilities? = null
)
