/*
 * Serializable pairing of one CallHierarchyItem with a list of Range values.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CallHierarchyIncomingCall(
    val from: CallHierarchyItem,
    val fromRanges: List<Range>
)
