/*
 * Serializable request naming the hierarchy item whose subtypes are wanted; partialResultToken
 * holds an Int or a String, or stays null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class TypeHierarchySubtypesParams(
    val item: TypeHierarchyItem,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
