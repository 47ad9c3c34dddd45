/*
 * Keeps a bounded list of node positions, each with its start offset and start line, searched
 * newest first by offset or by line and pruned from a given offset. Every method holds the same
 * lock.
 */
package com.telmevel.editor.compose.text.buffer

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class PieceTreeSearchCache(
    val limit: Int
) {
    /**
     * Transient, so it is not serialized and each instance gets its own new lock.
     */
    @Transient
    private val lock = ReentrantLock()

    val cache: MutableList<CacheEntry> = mutableListOf()

    fun get(offset: Int): CacheEntry? {
        lock.withLock {
            for (i in cache.size - 1 downTo 0) {
                val nodePos = cache[i]
                // Both ends are inclusive: a node starting at 10 with length 5 matches offsets 10
                // through 15.
                if (nodePos.nodeStartOffset <= offset && nodePos.nodeStartOffset + nodePos.node.piece.length >= offset) {
                    return nodePos
                }
            }
            return null
        }
    }

    fun getByLine(lineNumber: Int): CacheEntry? {
        lock.withLock {
            for (i in cache.size - 1 downTo 0) {
                val nodePosition = cache[i]
                if (nodePosition.nodeStartLineNumber >= 1 && nodePosition.nodeStartLineNumber < lineNumber && nodePosition.nodeStartLineNumber + nodePosition.node.piece.lineFeedCnt >= lineNumber) {
                    return nodePosition
                }
            }

            return null
        }
    }

    fun insert(nodePosition: CacheEntry): Boolean {
        lock.withLock {
            // Once full, the oldest entry is dropped first.
            if (cache.size >= limit) {
                cache.removeAt(0)
            }

            return cache.add(nodePosition)
        }
    }

    fun validate(offset: Int) {
        lock.withLock {
            val iterator = cache.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Drops entries whose node's parent is the null sentinel, and every entry starting
                // at or after the offset.
                if (entry.node.parent == nullTreeNode || entry.nodeStartOffset >= offset) {
                    iterator.remove()
                }
            }
        }
    }
}
