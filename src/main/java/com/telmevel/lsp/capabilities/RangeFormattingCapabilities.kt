/*
 * Serializable range-formatting capability with nullable dynamic-registration and ranges-support
 * flags, both defaulting to null.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
public data class RangeFormattingCapabilities(
    override var dynamicRegistration: Boolean? = null,
    public var rangesSupport: Boolean? = null,
) : DynamicRegistrationCapabilities
