/*
 * Pairs a tree node with its start offset and start line number, serializing the node through
 * TreeNodeSerializer.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
data class CacheEntry(
    @Serializable(with = TreeNodeSerializer::class)
    var node: TreeNode,
    var nodeStartOffset: Int,
    var nodeStartLineNumber: Int,
)
