package com.telmevel.lsp.capabilities

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a server that omits either property still decodes, and null then
 * means the capability was never declared.
 */
@Serializable
data class WorkspaceFoldersServerCapabilities(
    /**
     * The server has support for workspace folders
     */
    var supported: Boolean? = null,

    /**
     * Whether the server wants to receive workspace folder
     * change notifications.
     *
     * If a string is provided, the string is treated as an ID
     * under which the notification is registered on the client
     * side. The ID can be used to unregister for these events
     * using the `client/unregisterCapability` request.
     */
    var changeNotifications: OneOf<String, Boolean>? = null
)
