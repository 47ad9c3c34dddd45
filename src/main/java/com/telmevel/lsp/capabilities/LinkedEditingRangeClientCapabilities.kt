/*
 * Serializable capability holding only the optional dynamic registration flag, which stays null
 * unless set.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class LinkedEditingRangeClientCapabilities(
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
