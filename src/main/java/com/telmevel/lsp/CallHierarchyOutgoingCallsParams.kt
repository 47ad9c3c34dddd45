/*
 * Carries the caller item for an outgoing-calls request, with an optional Int-or-String
 * partial-result token that defaults to null.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class CallHierarchyOutgoingCallsParams(
    /**
     * Item that represents the source.
     */
    val item: CallHierarchyItem,

    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
