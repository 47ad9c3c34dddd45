/*
 * Same shape as the subtypes request, but asks for the supertypes of item; partialResultToken
 * defaults to null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class TypeHierarchySupertypesParams(
    val item: TypeHierarchyItem,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
