package com.telmevel.editor.treesitter

import io.github.rosemoe.sora.lang.brackets.BracketsProvider
import io.github.rosemoe.sora.lang.brackets.PairedBracket
import io.github.rosemoe.sora.text.Content
import io.github.treesitter.ktreesitter.Node
import io.github.treesitter.ktreesitter.Tree

/** Bracket node types of a grammar: each opener with its closer, and the reverse. */
class BracketPairs(val openToClose: Map<String, String>) {
    val closeToOpen: Map<String, String> = openToClose.entries.associate { (open, close) -> close to open }

    companion object {
        val DEFAULT = BracketPairs(mapOf("(" to ")", "[" to "]", "{" to "}"))
    }
}

/**
 * Finds the bracket or HTML tag that pairs with the one at the cursor, on the syntax tree of the
 * text that [mapper] was made from.
 */
class TreeSitterBrackets(
    private val tree: Tree,
    private val mapper: OffsetMapper,
    private val pairs: BracketPairs = BracketPairs.DEFAULT,
) : BracketsProvider {

    override fun getPairedBracketAt(text: Content, index: Int): PairedBracket? {
        // Only a bracket-like character at the cursor or just before it starts a search.
        val atCursor = index < text.length && isBracketChar(text[index])
        if (!atCursor && !(index > 0 && isBracketChar(text[index - 1]))) {
            return null
        }
        return findTagRange(tree, index, pairs, 0)
    }

    fun findTagRange(tree: Tree, position: Int, pairs: BracketPairs, baseOffset: Int): PairedBracket? {
        val rootNode = tree.rootNode
        // The tree's bytes start at baseOffset in the document, so it is subtracted here and added
        // back in makeRange. Offsets before the tree are clamped to 0.
        val offset = mapper.charToByte(position) - baseOffset
        var nodeAt = findDeepestNode(rootNode, maxOf(offset, 0).toUInt())
        val isBracket = isBracketNode(nodeAt, pairs)
        val map = pairs.openToClose
        // When the cursor is not on a bracket, try the character just before it
        if (!isBracket && position > 0) {
            val previousOffset = mapper.charToByte(position - 1) - baseOffset
            val previousNode = findDeepestNode(rootNode, maxOf(previousOffset, 0).toUInt())
            if (isBracketNode(previousNode, pairs)) {
                nodeAt = previousNode
            }
        }

        // Walk up to the nearest enclosing tag and span its first and last child
        var tagRange: PairedBracket? = null
        var start: Node? = nodeAt
        while (start != null) {
            val isTag = when (start.type) {
                "start_tag", "end_tag", "self_closing_tag" -> true
                else -> false
            }
            if (isTag) {
                val firstChild = start.child(0u)
                if (firstChild != null) {
                    val lastChild = start.child(start.childCount - 1u)
                    if (lastChild != null) {
                        tagRange = makeRange(firstChild, lastChild, baseOffset)
                    }
                }
                // The walk stops at the first tag even if its children are missing. In that case
                // tagRange stays null and bracket matching below runs instead.
                break
            }
            start = start.parent
        }
        if (tagRange != null) {
            return tagRange
        }

        val nodeType = nodeAt.type
        val parent = nodeAt.parent ?: return null
        // Matching only looks among the cursor node's siblings, so a pair split across parents
        // is not found.
        val map2 = pairs.closeToOpen
        val childCount = parent.childCount.toInt()
        val cursorIndex = (0 until childCount).firstOrNull { parent.child(it.toUInt()) == nodeAt } ?: -1
        if (map.containsKey(nodeType)) {
            val closing = map[nodeType] ?: return null
            if (cursorIndex != -1) {
                // Scan forward for the matching closer, skipping nested pairs. Each further
                // opener of the same type raises depth and each closer lowers it, and only a
                // closer met at depth 0 matches.
                var depth = 0
                for (index in cursorIndex + 1 until childCount) {
                    val node = parent.child(index.toUInt()) ?: continue
                    val childType = node.type
                    if (childType == nodeType) {
                        depth++
                    } else if (childType == closing) {
                        if (depth == 0) {
                            return makeRange(nodeAt, node, baseOffset)
                        }
                        depth--
                    }
                }
            }
            // Once the node is a known opener, a missing match returns null without trying the
            // other map.
            return null
        } else if (map2.containsKey(nodeType)) {
            val opening = map2[nodeType] ?: return null
            if (cursorIndex != -1) {
                // Scan backward for the matching opener, skipping nested pairs
                var depth = 0
                for (index in cursorIndex - 1 downTo 0) {
                    val node = parent.child(index.toUInt()) ?: continue
                    val childType = node.type
                    if (childType == nodeType) {
                        depth++
                    } else if (childType == opening) {
                        if (depth == 0) {
                            return makeRange(node, nodeAt, baseOffset)
                        }
                        depth--
                    }
                }
            }
            return null
        }
        return null
    }

    fun makeRange(openNode: Node, closeNode: Node, shift: Int): PairedBracket {
        // The shift is added back so the mapper sees document bytes. Starts and lengths come back
        // in chars.
        val openStart = mapper.byteToChar(openNode.startByte.toInt() + shift)
        val openLength = mapper.byteToChar(openNode.endByte.toInt() + shift) - openStart
        val closeStart = mapper.byteToChar(closeNode.startByte.toInt() + shift)
        val closeLength = mapper.byteToChar(closeNode.endByte.toInt() + shift) - closeStart
        return PairedBracket(openStart, openLength, closeStart, closeLength)
    }

    companion object {
        fun isBracketChar(c: Char): Boolean {
            return c == '{' || c == '}' || c == '[' || c == ']' || c == '(' || c == ')' || c == '<' || c == '>' ||
                c == '/' || c == '=' || c == '"' || c == '\''
        }

        fun isBracketNode(node: Node, pairs: BracketPairs): Boolean {
            val type = node.type
            // Angle brackets and "</", "/>" count as brackets even when absent from the pair maps.
            return pairs.openToClose.containsKey(type) || pairs.closeToOpen.containsKey(type) || type == "<" ||
                type == ">" || type == "</" || type == "/>"
        }

        // Descends to the innermost node whose byte range contains the offset
        fun findDeepestNode(node: Node, offset: UInt): Node {
            var currentNode = node
            var found: Boolean
            do {
                if (currentNode.childCount <= 0u) {
                    return currentNode
                }
                found = false
                val childCount = currentNode.childCount
                for (index in 0u until childCount) {
                    val child = currentNode.child(index)
                    // End bytes are exclusive, so an offset at a node's end belongs to the next
                    // node. If no child covers the offset, as in a gap between children, the walk
                    // stops at the current node.
                    if (child != null && child.startByte <= offset && child.endByte > offset) {
                        found = true
                        currentNode = child
                        break
                    }
                }
            } while (found)

            return currentNode
        }
    }
}
