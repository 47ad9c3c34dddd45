/*
 * Sealed serializable capability type whose dynamicRegistration defaults to null unless
 * overridden.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
sealed interface DynamicRegistrationCapabilities {
    val dynamicRegistration: Boolean?
        get() = null
}
