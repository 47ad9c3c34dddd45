package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * The client's capabilities for file requests and notifications.
 */
@Serializable
data class FileOperationsClientCapabilities(
    override var dynamicRegistration: Boolean? = null,
    var didCreate: Boolean? = null,
    var willCreate: Boolean? = null,
    var didRename: Boolean? = null,
    var willRename: Boolean? = null,
    var didDelete: Boolean? = null,
    var willDelete: Boolean? = null,
) : DynamicRegistrationCapabilities
