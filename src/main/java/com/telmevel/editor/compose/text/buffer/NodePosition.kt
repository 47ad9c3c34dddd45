/*
 * Mutable, serializable holder of a tree node, a remainder and the node's start offset.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
data class NodePosition(
    @Serializable(with = TreeNodeSerializer::class)
    var node: TreeNode,
    var remainder: Int,
    var nodeStartOffset: Int
)
