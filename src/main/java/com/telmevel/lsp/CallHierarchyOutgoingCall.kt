package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents an outgoing call from a symbol.
 *
 * @property to The item that is called
 * @property fromRanges The ranges at which the calls appear. This is relative to the caller.
 */
@Serializable
data class CallHierarchyOutgoingCall(val to: CallHierarchyItem, val fromRanges: List<Range>)
