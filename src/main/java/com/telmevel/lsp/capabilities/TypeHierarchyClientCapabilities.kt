/*
 * Holds a client's type hierarchy capability: one optional dynamic registration flag, serializable
 * and typed through DynamicRegistrationCapabilities.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * The flag defaults to null, so it can stay unset.
 */
@Serializable
data class TypeHierarchyClientCapabilities(
    /**
     * Whether implementation supports dynamic registration.
     */
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
