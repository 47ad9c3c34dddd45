/*
 * Keeps a red-black tree of pieces in document order, where each node caches the total length and
 * line-feed count of its left subtree. Insertions attach a new red node beside a given node, then
 * fixInsert refreshes the cached counts and rebalances. rbDelete splices a node out, repairs the
 * counts along the affected paths, then recolors and rotates. Rotations adjust the counts of the
 * node whose left subtree changes, so balancing keeps them valid. Every tree uses the shared
 * nullTreeNode sentinel as its leaf. TreeNodeSerializer flattens a subtree to its in-order piece
 * list and rebuilds a tree by appending each piece at the right end.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A node of the red-black piece tree. [sizeLeft] and [lineFeedLeft] hold the length and the
 * line-feed count of the left subtree.
 */
class TreeNode internal constructor(
    internal var piece: Piece,
    internal var color: NodeColor,
) {
    /**
     * Defaulting the links to this makes the sentinel its own parent and children; newNode and
     * detach point ordinary nodes at the sentinel instead.
     */
    internal var parent: TreeNode = this
    internal var left: TreeNode = this
    internal var right: TreeNode = this
    /**
     * Zero when there is no left child; a node whose left subtree holds pieces of lengths 3 and 5
     * has sizeLeft 8.
     */
    internal var sizeLeft: Int = 0
    internal var lineFeedLeft: Int = 0

    /**
     * The in-order successor is the leftmost node of the right subtree if there is one, otherwise
     * the first ancestor reached from its left side; the last node in order yields the sentinel.
     */
    internal fun next(): TreeNode {
        if (right !== nullTreeNode) return leftest(right)
        var node = this
        while (node.parent !== nullTreeNode) {
            if (node.parent.left === node) break
            node = node.parent
        }
        // The loop stops either at a left child, whose parent is the successor, or at the root,
        // which means no successor exists.
        return if (node.parent === nullTreeNode) nullTreeNode else node.parent
    }

    /**
     * Mirror of next: the rightmost node of the left subtree, or the first ancestor reached from
     * its right side.
     */
    internal fun prev(): TreeNode {
        if (left !== nullTreeNode) return rightest(left)
        var node = this
        while (node.parent !== nullTreeNode) {
            if (node.parent.right === node) break
            node = node.parent
        }
        return if (node.parent === nullTreeNode) nullTreeNode else node.parent
    }

    /**
     * Only the links are cleared; piece, color and the cached counts stay on the node.
     */
    internal fun detach() {
        parent = nullTreeNode
        left = nullTreeNode
        right = nullTreeNode
    }
}

/**
 * The sentinel leaf shared by every tree: black, empty, and its own parent and children.
 */
val nullTreeNode: TreeNode = TreeNode(Piece(0, BufferCursor(), BufferCursor(), 0, 0), NodeColor.Black)

/**
 * On the sentinel this returns the sentinel itself, because its left link is the sentinel.
 */
internal fun leftest(node: TreeNode): TreeNode {
    var x = node
    while (x.left !== nullTreeNode) x = x.left
    return x
}

internal fun rightest(node: TreeNode): TreeNode {
    var x = node
    while (x.right !== nullTreeNode) x = x.right
    return x
}

/**
 * Holder of a tree's root; the rotations and the insert/delete fix-ups replace it.
 */
internal interface RbTree {
    var root: TreeNode
}

/**
 * Sums down the right spine, since each node's sizeLeft already covers its left subtree; a root
 * with sizeLeft 4 and piece length 2 plus a right child with sizeLeft 0 and length 3 gives 9.
 */
private fun calculateSize(node: TreeNode): Int {
    var x = node
    var size = 0
    while (x !== nullTreeNode) {
        size += x.sizeLeft + x.piece.length
        x = x.right
    }
    return size
}

private fun calculateLineFeeds(node: TreeNode): Int {
    var x = node
    var count = 0
    while (x !== nullTreeNode) {
        count += x.lineFeedLeft + x.piece.lineFeedCnt
        x = x.right
    }
    return count
}

/**
 * Requires a real right child. y gains x and x's left subtree under its left side, so y's counts
 * grow by them, while x keeps its own left child and its counts.
 */
private fun RbTree.leftRotate(x: TreeNode) {
    val y = x.right
    y.sizeLeft += x.sizeLeft + x.piece.length
    y.lineFeedLeft += x.lineFeedLeft + x.piece.lineFeedCnt
    // y's old left subtree becomes x's right subtree, which x's counts never include.
    x.right = y.left
    if (y.left !== nullTreeNode) y.left.parent = x
    y.parent = x.parent
    when {
        x.parent === nullTreeNode -> root = y
        x.parent.left === x -> x.parent.left = y
        else -> x.parent.right = y
    }
    y.left = x
    x.parent = y
}

/**
 * Reverse of leftRotate: y loses x and x's left subtree from its left side, so those amounts are
 * subtracted, while x.right stays in y's left subtree.
 */
private fun RbTree.rightRotate(y: TreeNode) {
    val x = y.left
    y.left = x.right
    if (x.right !== nullTreeNode) x.right.parent = y
    x.parent = y.parent
    y.sizeLeft -= x.sizeLeft + x.piece.length
    y.lineFeedLeft -= x.lineFeedLeft + x.piece.lineFeedCnt
    when {
        y.parent === nullTreeNode -> root = x
        y === y.parent.right -> y.parent.right = x
        else -> y.parent.left = x
    }
    x.right = y
    y.parent = x
}

/**
 * Adds [sizeDelta] and [lineFeedDelta] to every ancestor that has [node] in its left subtree.
 */
internal fun RbTree.updateTreeMetadata(node: TreeNode, sizeDelta: Int, lineFeedDelta: Int) {
    var x = node
    // Only ancestors entered from their left child are changed, since sizeLeft counts nothing on
    // the right; the root has no parent, so the climb stops there.
    while (x !== root && x !== nullTreeNode) {
        if (x.parent.left === x) {
            x.parent.sizeLeft += sizeDelta
            x.parent.lineFeedLeft += lineFeedDelta
        }
        x = x.parent
    }
}

/**
 * Skips right-child links until the node sits in some ancestor's left subtree, recounts that
 * ancestor's left subtree from scratch, then pushes the difference to higher ancestors entered
 * from the left. A node reached from the root only by right links lies in no left subtree, so
 * nothing changes.
 */
private fun RbTree.recomputeTreeMetadata(node: TreeNode) {
    var x = node
    if (x === root) return
    // Up to the first ancestor whose left subtree holds x.
    while (x !== root && x === x.parent.right) x = x.parent
    if (x === root) return
    x = x.parent
    // For example, a cached sizeLeft of 10 against a recount of 7 gives delta -3, added here and
    // to each higher ancestor on whose left side this node lies.
    val delta = calculateSize(x.left) - x.sizeLeft
    val lineFeedDelta = calculateLineFeeds(x.left) - x.lineFeedLeft
    x.sizeLeft += delta
    x.lineFeedLeft += lineFeedDelta
    while (x !== root && (delta != 0 || lineFeedDelta != 0)) {
        if (x.parent.left === x) {
            x.parent.sizeLeft += delta
            x.parent.lineFeedLeft += lineFeedDelta
        }
        x = x.parent
    }
}

private fun RbTree.fixInsert(node: TreeNode) {
    var x = node
    // Counts are refreshed for the new node before any rotation; the rotations then keep them
    // correct by themselves.
    recomputeTreeMetadata(x)
    while (x !== root && x.parent.color == NodeColor.Red) {
        // x.parent is red, so it is not the black root and a real grandparent exists.
        if (x.parent === x.parent.parent.left) {
            val y = x.parent.parent.right
            // A red uncle allows recoloring only and moves the red-red check two levels up; a
            // black uncle ends it with one or two rotations.
            if (y.color == NodeColor.Red) {
                x.parent.color = NodeColor.Black
                y.color = NodeColor.Black
                x.parent.parent.color = NodeColor.Red
                x = x.parent.parent
            } else {
                if (x === x.parent.right) {
                    x = x.parent
                    leftRotate(x)
                }
                x.parent.color = NodeColor.Black
                x.parent.parent.color = NodeColor.Red
                rightRotate(x.parent.parent)
            }
        } else {
            val y = x.parent.parent.left
            if (y.color == NodeColor.Red) {
                x.parent.color = NodeColor.Black
                y.color = NodeColor.Black
                x.parent.parent.color = NodeColor.Red
                x = x.parent.parent
            } else {
                if (x === x.parent.left) {
                    x = x.parent
                    rightRotate(x)
                }
                x.parent.color = NodeColor.Black
                x.parent.parent.color = NodeColor.Red
                leftRotate(x.parent.parent)
            }
        }
    }
    // Keeps the root black, which the red-uncle case can break.
    root.color = NodeColor.Black
}

private fun newNode(piece: Piece): TreeNode = TreeNode(piece, NodeColor.Red).apply {
    parent = nullTreeNode
    left = nullTreeNode
    right = nullTreeNode
}

/**
 * Inserts [piece] right after [node] in order ([node] is ignored while the tree is empty).
 */
internal fun RbTree.rbInsertRight(node: TreeNode, piece: Piece): TreeNode {
    // Before fixInsert runs, z sits as a red leaf with sizeLeft 0.
    val z = newNode(piece)
    when {
        root === nullTreeNode -> {
            root = z
            z.color = NodeColor.Black
        }
        node.right === nullTreeNode -> {
            node.right = z
            z.parent = node
        }
        else -> {
            // The leftmost node of node's right subtree is node's successor and has no left child,
            // so z placed there comes right after node in order.
            val nextNode = leftest(node.right)
            nextNode.left = z
            z.parent = nextNode
        }
    }
    fixInsert(z)
    return z
}

/**
 * Inserts [piece] right before [node] in order ([node] is ignored while the tree is empty).
 */
internal fun RbTree.rbInsertLeft(node: TreeNode, piece: Piece): TreeNode {
    val z = newNode(piece)
    when {
        root === nullTreeNode -> {
            root = z
            z.color = NodeColor.Black
        }
        node.left === nullTreeNode -> {
            node.left = z
            z.parent = node
        }
        else -> {
            // The rightmost node of node's left subtree is node's predecessor and has no right
            // child, so z placed there comes right before node.
            val prevNode = rightest(node.left)
            prevNode.right = z
            z.parent = prevNode
        }
    }
    fixInsert(z)
    return z
}

/**
 * Removes [z] from the tree. The shared sentinel's parent is borrowed during the fix-up, so
 * deletions of all trees take one lock.
 */
internal fun RbTree.rbDelete(z: TreeNode): Unit = synchronized(nullTreeNode) {
    // y is the node physically unlinked: z itself when z has at most one child, otherwise z's
    // successor, which has no left child. x, possibly the sentinel, takes y's place, and its
    // parent link is what lets the fix-up climb.
    val x: TreeNode
    val y: TreeNode
    when {
        z.left === nullTreeNode -> {
            y = z
            x = y.right
        }
        z.right === nullTreeNode -> {
            y = z
            x = y.left
        }
        else -> {
            y = leftest(z.right)
            x = y.right
        }
    }

    // y can be the root only when y is z, so x becomes the whole tree, or an empty one if x is the
    // sentinel.
    if (y === root) {
        root = x
        x.color = NodeColor.Black
        z.detach()
        nullTreeNode.parent = nullTreeNode
        root.parent = nullTreeNode
        return
    }

    // Unlinking a red node leaves every black height unchanged, so the fix-up is skipped further
    // down.
    val yWasRed = y.color == NodeColor.Red

    if (y === y.parent.left) y.parent.left = x else y.parent.right = x

    if (y === z) {
        x.parent = y.parent
        recomputeTreeMetadata(x)
    } else {
        // When the successor is z's direct right child, y stays x's parent after moving into z's
        // slot; otherwise x hangs where y used to be.
        x.parent = if (y.parent === z) y else y.parent
        recomputeTreeMetadata(x)

        y.left = z.left
        y.right = z.right
        y.parent = z.parent
        y.color = z.color

        if (z === root) {
            root = y
        } else if (z === z.parent.left) {
            z.parent.left = y
        } else {
            z.parent.right = y
        }
        if (y.left !== nullTreeNode) y.left.parent = y
        if (y.right !== nullTreeNode) y.right.parent = y
        // y inherits z's left subtree unchanged, so z's cached counts carry over; the recompute
        // then corrects the ancestors above for y's piece replacing z's.
        y.sizeLeft = z.sizeLeft
        y.lineFeedLeft = z.lineFeedLeft
        recomputeTreeMetadata(y)
    }

    z.detach()

    // x's parent holds a stale count if x is its left child, so it is recounted from x's subtree
    // and the change is passed up.
    if (x.parent.left === x) {
        val newSizeLeft = calculateSize(x)
        val newLineFeedLeft = calculateLineFeeds(x)
        if (newSizeLeft != x.parent.sizeLeft || newLineFeedLeft != x.parent.lineFeedLeft) {
            val delta = newSizeLeft - x.parent.sizeLeft
            val lineFeedDelta = newLineFeedLeft - x.parent.lineFeedLeft
            x.parent.sizeLeft = newSizeLeft
            x.parent.lineFeedLeft = newLineFeedLeft
            updateTreeMetadata(x.parent, delta, lineFeedDelta)
        }
    }

    recomputeTreeMetadata(x.parent)

    if (yWasRed) {
        nullTreeNode.parent = nullTreeNode
        return
    }

    var n = x
    // x carries an extra black; each pass uses the sibling w to absorb it or to move it toward the
    // root.
    while (n !== root && n.color == NodeColor.Black) {
        if (n === n.parent.left) {
            var w = n.parent.right
            if (w.color == NodeColor.Red) {
                w.color = NodeColor.Black
                n.parent.color = NodeColor.Red
                leftRotate(n.parent)
                w = n.parent.right
            }
            // With both nephews black, w turns red and the extra black moves up to the parent.
            if (w.left.color == NodeColor.Black && w.right.color == NodeColor.Black) {
                w.color = NodeColor.Red
                n = n.parent
            } else {
                if (w.right.color == NodeColor.Black) {
                    w.left.color = NodeColor.Black
                    w.color = NodeColor.Red
                    rightRotate(w)
                    w = n.parent.right
                }
                // Terminal case: the rotation absorbs the extra black, and setting n to root ends
                // the loop.
                w.color = n.parent.color
                n.parent.color = NodeColor.Black
                w.right.color = NodeColor.Black
                leftRotate(n.parent)
                n = root
            }
        } else {
            var w = n.parent.left
            if (w.color == NodeColor.Red) {
                w.color = NodeColor.Black
                n.parent.color = NodeColor.Red
                rightRotate(n.parent)
                w = n.parent.left
            }
            if (w.left.color == NodeColor.Black && w.right.color == NodeColor.Black) {
                w.color = NodeColor.Red
                n = n.parent
            } else {
                if (w.left.color == NodeColor.Black) {
                    w.right.color = NodeColor.Black
                    w.color = NodeColor.Red
                    leftRotate(w)
                    w = n.parent.left
                }
                w.color = n.parent.color
                n.parent.color = NodeColor.Black
                w.left.color = NodeColor.Black
                rightRotate(n.parent)
                n = root
            }
        }
    }
    n.color = NodeColor.Black
    // Restores the sentinel as its own parent, the state the next caller relies on.
    nullTreeNode.parent = nullTreeNode
}

/**
 * Writes a subtree as the in-order list of its pieces; reading builds a fresh tree of them and
 * returns its root (the sentinel for an empty list).
 */
@OptIn(ExperimentalSerializationApi::class)
object TreeNodeSerializer : KSerializer<TreeNode> {
    private val pieces = ListSerializer(Piece.serializer())

    /**
     * Described as a list of pieces under the serial name "TreeNode".
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("TreeNode", pieces.descriptor)

    override fun serialize(encoder: Encoder, value: TreeNode) {
        val list = ArrayList<Piece>()
        if (value !== nullTreeNode) {
            // Stopping at the subtree's rightmost node keeps the walk inside the given subtree
            // even when it is not a whole tree, since next() would climb past it.
            var node = leftest(value)
            val end = rightest(value)
            while (true) {
                list.add(node.piece)
                if (node === end) break
                node = node.next()
            }
        }
        encoder.encodeSerializableValue(pieces, list)
    }

    override fun deserialize(decoder: Decoder): TreeNode {
        // A throwaway holder whose root starts as the sentinel, so the first insert makes the
        // root.
        val tree = object : RbTree {
            override var root: TreeNode = nullTreeNode
        }
        var last = nullTreeNode
        for (piece in decoder.decodeSerializableValue(pieces)) {
            // The first piece ignores last because the tree is empty; each later one goes right
            // after the previous, so the list order is kept while fixInsert balances.
            last = tree.rbInsertRight(last, piece)
        }
        return tree.root
    }
}
