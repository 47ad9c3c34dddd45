/*
 * Serializable code lens client settings; both fields default to null, so either may be absent
 * when decoding.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class CodeLensClientCapabilities(
    override var dynamicRegistration: Boolean? = null,
    var resolveSupport: ClientCodeLensResolveOptions? = null,
) : DynamicRegistrationCapabilities
