/*
 * Serializable reference capability holding only the nullable dynamic-registration flag its
 * interface requires.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
public data class ReferenceClientCapabilities(
    override var dynamicRegistration: Boolean? = null,
) : DynamicRegistrationCapabilities
