/*
 * Holds a client's hover settings: whether dynamic registration is allowed and which markup kinds
 * are accepted.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.MarkupKind
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so constructing with no arguments sets neither.
 */
@Serializable
data class HoverCapabilities(
    override var dynamicRegistration: Boolean? = null,
    var contentFormat: List<MarkupKind>? = null,
) : DynamicRegistrationCapabilities
