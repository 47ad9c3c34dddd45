/*
 * Serializable request parameters pairing a call hierarchy item with optional progress tokens.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The partial-result token may be an Int or a String, and defaults to null.
 */
@Serializable
data class CallHierarchyIncomingCallsParams(
    val item: CallHierarchyItem,
    override var partialResultToken: OneOf<Int, String>? = null
) : WorkDoneProgressParams(), PartialResultParams
