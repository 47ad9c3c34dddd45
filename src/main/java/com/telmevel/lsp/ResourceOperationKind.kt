/*
 * Wraps a resource-operation kind string in an inline value class whose private constructor keeps
 * callers to the companion constants.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The kind of resource operations supported by the client.
 */
@JvmInline
@Serializable
value class ResourceOperationKind private constructor(val value: String) {
    /**
     * Returns the bare string, such as "rename", so the kind reads as its protocol value.
     */
    override fun toString(): String = value

    companion object {
        val Create = ResourceOperationKind("create")

        val Rename: ResourceOperationKind = ResourceOperationKind(value = "rename")

        val Delete: ResourceOperationKind = ResourceOperationKind(value = "delete")
    }
}
