/*
 * Stores editor text as a piece tree: a red-black tree whose nodes each point at a span (piece) of
 * one of several append-only string buffers, where each buffer keeps the offsets at which its
 * lines start. Line and offset lookups go down the tree using each node's left-subtree size and
 * left-subtree line-feed count, and some reads start from a node found in a search cache. Insert
 * and delete split, trim or add pieces, then repair any "\r\n" pair left across two pieces, and
 * call computeBufferMetadata to recount length and lines and prune the cache. TextBufferBuilder
 * gathers chunks and picks the line break, and String.toTextBuffer feeds it slices of the string.
 */
package com.telmevel.editor.compose.text.buffer

import com.telmevel.editor.compose.text.Cursor

/**
 * Pieces longer than this are cut into several buffers.
 */
private const val AverageBufferSize = 65535

/**
 * One text buffer of the piece tree and the offsets at which its lines start. Buffer 0 is the
 * change buffer that every insertion appends to; the others hold the original text.
 */
internal class StringBuffer(val buffer: StringBuilder, val lineStarts: MutableList<Int>)

/**
 * The text of a [com.telmevel.editor.compose.text.Content], kept as a red-black tree of pieces
 * of append-only buffers. Lines count from 1 and columns from 0; a line break is "\n", "\r" or
 * "\r\n", and a "\r\n" pair is never split between two pieces.
 */
internal class TextBuffer(chunks: List<String>, eol: String) : RbTree {
    /**
     * nullTreeNode is the sentinel for missing children, so a root equal to it means the text is
     * empty.
     */
    override var root: TreeNode = nullTreeNode

    /**
     * Index 0 starts as an empty change buffer whose only line start is 0. init appends one buffer
     * per chunk, and addBuffer appends one per slice of a large insertion.
     */
    private val buffers = mutableListOf(StringBuffer(StringBuilder(), mutableListOf(0)))
    /**
     * Marks the end of the text last appended to the change buffer, as a line index into its
     * lineStarts and a column. insert uses it to spot a piece that ends at the buffer's end and
     * can simply be grown.
     */
    private var lastChangeBufferPos = BufferCursor()
    /**
     * Holds recently found nodes with their start offset, and start line where known. Every edit
     * prunes it through validate.
     */
    private val searchCache = PieceTreeSearchCache(1)
    private val lastVisitedLine = VisitedLine(0, "")

    /** The line break inserted for a new line: the one most of the initial text uses. */
    val eol: String = eol

    /**
     * Set only by computeBufferMetadata, after each edit and in init.
     */
    var length: Int = 0
        private set

    /**
     * One more than the number of line breaks, so empty text has 1 line.
     */
    var lineCount: Int = 1
        private set

    init {
        var lastNode = nullTreeNode
        for (chunk in chunks) {
            if (chunk.isEmpty()) continue
            val lineStarts = chunk.computeLineStartOffsets()
            val piece = Piece(
                buffers.size,
                BufferCursor(0, 0),
                BufferCursor(lineStarts.size - 1, chunk.length - lineStarts.last()),
                lineStarts.size - 1,
                chunk.length
            )
            buffers.add(StringBuffer(StringBuilder(chunk), lineStarts.toMutableList()))
            lastNode = rbInsertRight(lastNode, piece)
        }
        computeBufferMetadata(0)
    }

    /**
     * Offset of [line], [column]; a column past the line's end runs on into the next lines.
     */
    fun getOffsetAt(line: Int, column: Int): Int {
        // Going down, a node is entered on the left when its left subtree holds the line's start,
        // matched when the line starts in its own piece, and passed on the right otherwise, with
        // line number and offset adjusted.
        var lineNumber = line
        var leftLen = 0
        var x = root
        while (x !== nullTreeNode) {
            if (x.left !== nullTreeNode && x.lineFeedLeft + 1 >= lineNumber) {
                x = x.left
            } else if (x.lineFeedLeft + x.piece.lineFeedCnt + 1 >= lineNumber) {
                leftLen += x.sizeLeft
                return leftLen + getAccumulatedValue(x, lineNumber - x.lineFeedLeft - 2) + column
            } else {
                lineNumber -= x.lineFeedLeft + x.piece.lineFeedCnt
                leftLen += x.sizeLeft + x.piece.length
                x = x.right
            }
        }
        // A line past the end falls out of the walk and gets the total length walked.
        return leftLen
    }

    /**
     * Line and column of [offset], clamped to the text.
     */
    fun getPositionAt(offset: Int): Cursor {
        // An offset outside 0..length is clamped first.
        var remaining = offset.coerceIn(0, length)
        val originalOffset = remaining
        var x = root
        var lineFeeds = 0
        while (x !== nullTreeNode) {
            // An offset equal to the left subtree's size goes left, so it resolves to the end of
            // the earlier text.
            if (x.sizeLeft != 0 && x.sizeLeft >= remaining) {
                x = x.left
            } else if (x.sizeLeft + x.piece.length >= remaining) {
                val (index, column) = getIndexOf(x, remaining - x.sizeLeft)
                lineFeeds += x.lineFeedLeft + index
                if (index == 0) {
                    // The line started in an earlier piece.
                    return Cursor(lineFeeds + 1, originalOffset - getOffsetAt(lineFeeds + 1, 0))
                }
                return Cursor(lineFeeds + 1, column)
            } else {
                remaining -= x.sizeLeft + x.piece.length
                lineFeeds += x.lineFeedLeft + x.piece.lineFeedCnt
                if (x.right === nullTreeNode) {
                    val lineStart = getOffsetAt(lineFeeds + 1, 0)
                    return Cursor(lineFeeds + 1, originalOffset - remaining - lineStart)
                }
                x = x.right
            }
        }
        // Reached on an empty tree.
        return Cursor(1, 0)
    }

    /**
     * The text from [start] to [end] (offsets).
     */
    fun getText(start: Int, end: Int): String {
        // An empty or reversed range, or an empty tree, gives "".
        if (start >= end || root === nullTreeNode) return ""
        // A boundary offset may resolve to the end of one piece or the start of the next,
        // depending on which node the walk meets first. The code takes its span from each
        // position's node and remainder, so either case reads the same text.
        val startPosition = nodeAt(start)
        val endPosition = nodeAt(end)
        val startNode = startPosition.node
        val startOffset = offsetInBuffer(startNode.piece.bufferIndex, startNode.piece.start)
        if (startNode === endPosition.node) {
            return buffers[startNode.piece.bufferIndex].buffer.substring(
                startOffset + startPosition.remainder,
                startOffset + endPosition.remainder
            )
        }
        // Otherwise the text is the tail of the start piece, every whole piece in between, and the
        // head of the end piece.
        val ret = StringBuilder(end - start)
        ret.append(
            buffers[startNode.piece.bufferIndex].buffer,
            startOffset + startPosition.remainder,
            startOffset + startNode.piece.length
        )
        var x = startNode.next()
        while (x !== nullTreeNode) {
            val buffer = buffers[x.piece.bufferIndex].buffer
            val offset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
            if (x === endPosition.node) {
                ret.append(buffer, offset, offset + endPosition.remainder)
                break
            }
            ret.append(buffer, offset, offset + x.piece.length)
            x = x.next()
        }
        return ret.toString()
    }

    /**
     * Calls [action] with the text of each piece, in order.
     */
    fun forEachPiece(action: (CharSequence) -> Unit) {
        // Pieces are visited in text order, from the leftmost node through next().
        if (root === nullTreeNode) return
        var x = leftest(root)
        while (x !== nullTreeNode) {
            val offset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
            action(buffers[x.piece.bufferIndex].buffer.subSequence(offset, offset + x.piece.length))
            x = x.next()
        }
    }

    /**
     * The text of [line] without its line break.
     */
    fun getLineContent(line: Int): String {
        // Hits only for the same line and no edit since then.
        if (lastVisitedLine.lineNumber == line) return lastVisitedLine.value
        val raw = getLineRawContent(line)
        val value = when {
            // The last line has no break of its own, so it is returned as read; a longer break is
            // stripped before a one-char break.
            line == lineCount -> raw
            raw.endsWith("\r\n") -> raw.substring(0, raw.length - 2)
            raw.endsWith('\n') || raw.endsWith('\r') -> raw.substring(0, raw.length - 1)
            else -> raw
        }
        lastVisitedLine.lineNumber = line
        lastVisitedLine.value = value
        return value
    }

    fun getLineLength(line: Int): Int = getLineContent(line).length

    fun insert(offset: Int, text: String) {
        // Empty text is ignored, and the caches stay as they are.
        if (text.isEmpty()) return
        lastVisitedLine.lineNumber = 0
        lastVisitedLine.value = ""
        searchCache.validate(offset)
        var value = text

        if (root !== nullTreeNode) {
            val (node, remainder, nodeStartOffset) = nodeAt(offset)
            val piece = node.piece
            val bufferIndex = piece.bufferIndex
            val insertPosInBuffer = positionInBuffer(node, remainder)
            // Fast path: the piece is in the change buffer, ends where the last change-buffer
            // write ended, ends at offset, and the text is short enough to go into the change
            // buffer. Extending that piece avoids a new node.
            if (bufferIndex == 0 &&
                piece.end.line == lastChangeBufferPos.line &&
                piece.end.column == lastChangeBufferPos.column &&
                nodeStartOffset + piece.length == offset &&
                value.length < AverageBufferSize
            ) {
                // Typing at the end of the last insertion grows that piece.
                appendToNode(node, value)
                computeBufferMetadata(offset)
                return
            }

            // Insertion at a piece's start goes before it, inside a piece splits it, and at its
            // end goes after it.
            if (nodeStartOffset == offset) {
                insertContentToNodeLeft(value, node)
            } else if (nodeStartOffset + piece.length > offset) {
                // The insertion splits the node.
                val nodesToDel = mutableListOf<TreeNode>()
                // The right half keeps everything from the insertion point to the piece's old end.
                var newRightPiece = Piece(
                    bufferIndex,
                    insertPosInBuffer,
                    piece.end,
                    getLineFeedCnt(bufferIndex, insertPosInBuffer, piece.end),
                    offsetInBuffer(bufferIndex, piece.end) - offsetInBuffer(bufferIndex, insertPosInBuffer)
                )

                if (value.endsWith('\r') && nodeCharCodeAt(node, remainder) == '\n') {
                    // The right half starts with the "\n" of a "\r\n" pair: move it to the new text.
                    val newStart = BufferCursor(newRightPiece.start.line + 1, 0)
                    newRightPiece = Piece(
                        newRightPiece.bufferIndex,
                        newStart,
                        newRightPiece.end,
                        getLineFeedCnt(newRightPiece.bufferIndex, newStart, newRightPiece.end),
                        newRightPiece.length - 1
                    )
                    value += "\n"
                }

                if (value.startsWith('\n') && nodeCharCodeAt(node, remainder - 1) == '\r') {
                    // The left half ends with the "\r" of the pair: move it to the new text.
                    val previousPos = positionInBuffer(node, remainder - 1)
                    deleteNodeTail(node, previousPos)
                    value = "\r" + value
                    // A left half that lost its only character is deleted only after the new
                    // pieces are placed, because they are placed relative to it.
                    if (node.piece.length == 0) nodesToDel.add(node)
                } else {
                    deleteNodeTail(node, insertPosInBuffer)
                }

                val newPieces = createNewPieces(value)
                // The right half goes right of node first; then each new piece goes right of the
                // previous, so they land between the two halves in order.
                if (newRightPiece.length > 0) rbInsertRight(node, newRightPiece)

                var tmpNode = node
                for (newPiece in newPieces) tmpNode = rbInsertRight(tmpNode, newPiece)
                nodesToDel.forEach { rbDelete(it) }
            } else {
                insertContentToNodeRight(value, node)
            }
        } else {
            // On an empty tree, the pieces simply go in one after another.
            val pieces = createNewPieces(value)
            var node = rbInsertLeft(nullTreeNode, pieces[0])
            for (k in 1 until pieces.size) node = rbInsertRight(node, pieces[k])
        }

        // Recounts length and lines, then prunes cached nodes from offset on.
        computeBufferMetadata(offset)
    }

    fun delete(offset: Int, count: Int) {
        // The line memo is reset before the early return, so even a no-op delete clears it.
        lastVisitedLine.lineNumber = 0
        lastVisitedLine.value = ""
        if (count <= 0 || root === nullTreeNode) return
        searchCache.validate(offset)

        val startPosition = nodeAt(offset)
        val endPosition = nodeAt(offset + count)
        val startNode = startPosition.node
        val endNode = endPosition.node

        if (startNode === endNode) {
            val startSplitPosInBuffer = positionInBuffer(startNode, startPosition.remainder)
            val endSplitPosInBuffer = positionInBuffer(startNode, endPosition.remainder)

            // Example for one piece covering offsets 10..16: delete(10, 6) removes the node,
            // delete(10, 2) cuts its head, delete(14, 2) its tail, and delete(12, 2) keeps "ab"
            // and adds a piece for "ef".
            if (startPosition.nodeStartOffset == offset) {
                if (count == startNode.piece.length) {
                    val next = startNode.next()
                    rbDelete(startNode)
                    // After a removal or a head cut, the piece now after the gap may start with
                    // "\n" right after a "\r".
                    validateCRLFWithPrevNode(next)
                } else {
                    deleteNodeHead(startNode, endSplitPosInBuffer)
                    validateCRLFWithPrevNode(startNode)
                }
            } else if (startPosition.nodeStartOffset + startNode.piece.length == offset + count) {
                deleteNodeTail(startNode, startSplitPosInBuffer)
                validateCRLFWithNextNode(startNode)
            } else {
                shrinkNode(startNode, startSplitPosInBuffer, endSplitPosInBuffer)
            }
            computeBufferMetadata(offset)
            return
        }

        val nodesToDel = mutableListOf<TreeNode>()

        // Across pieces: the start piece keeps its head, the end piece keeps its tail, and every
        // piece in between is dropped.
        deleteNodeTail(startNode, positionInBuffer(startNode, startPosition.remainder))
        if (startNode.piece.length == 0) nodesToDel.add(startNode)

        deleteNodeHead(endNode, positionInBuffer(endNode, endPosition.remainder))
        if (endNode.piece.length == 0) nodesToDel.add(endNode)

        var node = startNode.next()
        while (node !== nullTreeNode && node !== endNode) {
            nodesToDel.add(node)
            node = node.next()
        }

        // The node before the join is picked before any deletion, since startNode itself may be
        // about to go.
        val prev = if (startNode.piece.length == 0) startNode.prev() else startNode
        nodesToDel.forEach { rbDelete(it) }
        // The join between the kept head and kept tail may now read "\r" then "\n".
        validateCRLFWithNextNode(prev)
        computeBufferMetadata(offset)
    }

    /**
     * Unlike getLineContent, the result keeps the line's break.
     */
    private fun getLineRawContent(line: Int): String {
        var lineNumber = line
        var x = root
        val ret = StringBuilder()
        val cache = searchCache.getByLine(lineNumber)
        // A cached node where the line starts skips the walk from the root.
        if (cache != null) {
            x = cache.node
            val prevAccumulatedValue = getAccumulatedValue(x, lineNumber - cache.nodeStartLineNumber - 1)
            val buffer = buffers[x.piece.bufferIndex].buffer
            val startOffset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
            // When the line is the node's last, it runs past the node's end, and the loop after
            // this block adds the rest.
            if (cache.nodeStartLineNumber + x.piece.lineFeedCnt == lineNumber) {
                ret.append(buffer, startOffset + prevAccumulatedValue, startOffset + x.piece.length)
            } else {
                val accumulatedValue = getAccumulatedValue(x, lineNumber - cache.nodeStartLineNumber)
                return buffer.substring(startOffset + prevAccumulatedValue, startOffset + accumulatedValue)
            }
        } else {
            var nodeStartOffset = 0
            val originalLineNumber = lineNumber
            while (x !== nullTreeNode) {
                if (x.left !== nullTreeNode && x.lineFeedLeft >= lineNumber - 1) {
                    x = x.left
                } else if (x.lineFeedLeft + x.piece.lineFeedCnt > lineNumber - 1) {
                    val prevAccumulatedValue = getAccumulatedValue(x, lineNumber - x.lineFeedLeft - 2)
                    val accumulatedValue = getAccumulatedValue(x, lineNumber - x.lineFeedLeft - 1)
                    val buffer = buffers[x.piece.bufferIndex].buffer
                    val startOffset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
                    nodeStartOffset += x.sizeLeft
                    searchCache.insert(
                        CacheEntry(x, nodeStartOffset, originalLineNumber - (lineNumber - 1 - x.lineFeedLeft))
                    )
                    return buffer.substring(startOffset + prevAccumulatedValue, startOffset + accumulatedValue)
                } else if (x.lineFeedLeft + x.piece.lineFeedCnt == lineNumber - 1) {
                    val prevAccumulatedValue = getAccumulatedValue(x, lineNumber - x.lineFeedLeft - 2)
                    val buffer = buffers[x.piece.bufferIndex].buffer
                    val startOffset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
                    ret.append(buffer, startOffset + prevAccumulatedValue, startOffset + x.piece.length)
                    break
                } else {
                    lineNumber -= x.lineFeedLeft + x.piece.lineFeedCnt
                    nodeStartOffset += x.sizeLeft + x.piece.length
                    x = x.right
                }
            }
        }

        // The line goes on in the next pieces up to the first one with a line break.
        x = x.next()
        while (x !== nullTreeNode) {
            val buffer = buffers[x.piece.bufferIndex].buffer
            val startOffset = offsetInBuffer(x.piece.bufferIndex, x.piece.start)
            if (x.piece.lineFeedCnt > 0) {
                // The first piece holding a break supplies the text up to and including that
                // break.
                ret.append(buffer, startOffset, startOffset + getAccumulatedValue(x, 0))
                return ret.toString()
            }
            ret.append(buffer, startOffset, startOffset + x.piece.length)
            x = x.next()
        }
        return ret.toString()
    }

    private fun nodeAt(offset: Int): NodePosition {
        // A cached node covering offset, if the cache has one, skips the walk.
        searchCache.get(offset)?.let {
            return NodePosition(it.node, offset - it.nodeStartOffset, it.nodeStartOffset)
        }
        var remaining = offset
        var x = root
        var nodeStartOffset = 0
        while (x !== nullTreeNode) {
            // Unlike getPositionAt, an offset equal to the left size stays at this node with
            // remainder 0, and an offset at this piece's end stays here with remainder equal to
            // its length.
            if (x.sizeLeft > remaining) {
                x = x.left
            } else if (x.sizeLeft + x.piece.length >= remaining) {
                nodeStartOffset += x.sizeLeft
                searchCache.insert(CacheEntry(x, nodeStartOffset, 0))
                return NodePosition(x, remaining - x.sizeLeft, nodeStartOffset)
            } else {
                remaining -= x.sizeLeft + x.piece.length
                nodeStartOffset += x.sizeLeft + x.piece.length
                x = x.right
            }
        }
        // An empty tree or an offset past the end ends here.
        return NullNodePosition
    }

    /**
     * Length from the piece's start to the start of its line [index] + 1 (the whole piece when it
     * has fewer line breaks).
     */
    private fun getAccumulatedValue(node: TreeNode, index: Int): Int {
        // A negative index means the piece's own start, 0.
        if (index < 0) return 0
        val piece = node.piece
        val lineStarts = buffers[piece.bufferIndex].lineStarts
        val expectedLineStartIndex = piece.start.line + index + 1
        // Past the piece's last line, the whole piece length is returned.
        return if (expectedLineStartIndex > piece.end.line) {
            lineStarts[piece.end.line] + piece.end.column - lineStarts[piece.start.line] - piece.start.column
        } else {
            lineStarts[expectedLineStartIndex] - lineStarts[piece.start.line] - piece.start.column
        }
    }

    /**
     * Line breaks before [accumulatedValue] within the node, and the column after the last one.
     */
    private fun getIndexOf(node: TreeNode, accumulatedValue: Int): Pair<Int, Int> {
        val piece = node.piece
        val pos = positionInBuffer(node, accumulatedValue)
        val lineCnt = pos.line - piece.start.line
        // At the piece's very end, positionInBuffer can report the line holding a "\r" whose "\n"
        // is outside the piece. getLineFeedCnt counts that "\r" as a break, so the position moves
        // to column 0 of the next line.
        if (offsetInBuffer(piece.bufferIndex, piece.end) - offsetInBuffer(piece.bufferIndex, piece.start) == accumulatedValue) {
            // At the node's end, a "\r" whose "\n" lies outside the piece still ends a line.
            val realLineCnt = getLineFeedCnt(piece.bufferIndex, piece.start, pos)
            if (realLineCnt != lineCnt) return realLineCnt to 0
        }
        return lineCnt to pos.column
    }

    private fun positionInBuffer(node: TreeNode, remainder: Int): BufferCursor {
        val piece = node.piece
        val lineStarts = buffers[piece.bufferIndex].lineStarts
        val offset = lineStarts[piece.start.line] + piece.start.column + remainder

        var low = piece.start.line
        var high = piece.end.line
        var mid = 0
        var midStart = 0
        while (low <= high) {
            mid = low + (high - low) / 2
            midStart = lineStarts[mid]
            // The top line has no following start to bound it, so it is taken as found.
            if (mid == high) break
            val midStop = lineStarts[mid + 1]
            if (offset < midStart) {
                high = mid - 1
            } else if (offset >= midStop) {
                low = mid + 1
            } else {
                break
            }
        }
        return BufferCursor(mid, offset - midStart)
    }

    /**
     * The count is end.line - start.line, plus one when end sits right between a buffer "\r" and
     * its "\n". Example: for buffer "a\r\nb" with starts [0, 3], end (0, 2) counts 1.
     */
    private fun getLineFeedCnt(bufferIndex: Int, start: BufferCursor, end: BufferCursor): Int {
        // Only the end matters: if it falls between "\r" and "\n", the "\r" is a break of its own.
        if (end.column == 0) return end.line - start.line
        val lineStarts = buffers[bufferIndex].lineStarts
        if (end.line == lineStarts.size - 1) return end.line - start.line
        val nextLineStartOffset = lineStarts[end.line + 1]
        val endOffset = lineStarts[end.line] + end.column
        // The next line starting more than one char after end means end is not just before a
        // break's last char.
        if (nextLineStartOffset > endOffset + 1) return end.line - start.line
        return if (buffers[bufferIndex].buffer[endOffset - 1] == '\r') {
            end.line - start.line + 1
        } else {
            end.line - start.line
        }
    }

    private fun offsetInBuffer(bufferIndex: Int, cursor: BufferCursor): Int =
        buffers[bufferIndex].lineStarts[cursor.line] + cursor.column

    private fun createNewPieces(value: String): List<Piece> {
        var text = value
        // Example: a 140,000 char text is cut into 65,535, 65,535 and 8,930 chars, but a cut is
        // moved back by one if it would fall after a "\r" or a high surrogate.
        if (text.length > AverageBufferSize) {
            // Large text gets buffers of its own, cut so that no "\r\n" or surrogate pair splits.
            val newPieces = mutableListOf<Piece>()
            while (text.length > AverageBufferSize) {
                val lastChar = text[AverageBufferSize - 1]
                val cut = if (lastChar == '\r' || lastChar.isHighSurrogate()) AverageBufferSize - 1 else AverageBufferSize
                newPieces.add(addBuffer(text.substring(0, cut)))
                text = text.substring(cut)
            }
            newPieces.add(addBuffer(text))
            return newPieces
        }

        // Small text is appended to the change buffer. lastChangeBufferPos must mark that buffer's
        // end, since the new piece starts there.
        val changeBuffer = buffers[0]
        var startOffset = changeBuffer.buffer.length
        val lineStarts = text.computeLineStartOffsets()
        var start = lastChangeBufferPos
        // The buffer ends with a "\r" that already has its own line start, and the text starts
        // with "\n". Without the placeholder, the buffer would hold a "\r\n" pair that its line
        // starts count as two breaks.
        if (changeBuffer.lineStarts.last() == startOffset &&
            startOffset != 0 &&
            text.startsWith('\n') &&
            changeBuffer.buffer.endsWith('\r')
        ) {
            // A placeholder keeps the buffer's trailing "\r" and this "\n" from reading as a pair.
            lastChangeBufferPos = BufferCursor(lastChangeBufferPos.line, lastChangeBufferPos.column + 1)
            start = lastChangeBufferPos
            // Text line starts are shifted by the buffer offset, plus one for the placeholder;
            // each text's first start, 0, is already the buffer's last entry.
            for (i in 1 until lineStarts.size) changeBuffer.lineStarts.add(lineStarts[i] + startOffset + 1)
            changeBuffer.buffer.append('_').append(text)
            startOffset += 1
        } else {
            for (i in 1 until lineStarts.size) changeBuffer.lineStarts.add(lineStarts[i] + startOffset)
            changeBuffer.buffer.append(text)
        }

        val endOffset = changeBuffer.buffer.length
        val endIndex = changeBuffer.lineStarts.size - 1
        val endPos = BufferCursor(endIndex, endOffset - changeBuffer.lineStarts[endIndex])
        val newPiece = Piece(0, start, endPos, getLineFeedCnt(0, start, endPos), endOffset - startOffset)
        // Keeps the fast path in insert able to find this piece's end next time.
        lastChangeBufferPos = endPos
        return listOf(newPiece)
    }

    private fun addBuffer(text: String): Piece {
        val lineStarts = text.computeLineStartOffsets()
        val piece = Piece(
            buffers.size,
            BufferCursor(0, 0),
            BufferCursor(lineStarts.size - 1, text.length - lineStarts.last()),
            lineStarts.size - 1,
            text.length
        )
        buffers.add(StringBuffer(StringBuilder(text), lineStarts.toMutableList()))
        return piece
    }

    private fun appendToNode(node: TreeNode, text: String) {
        var value = text
        // A "\r" at the end of the text takes a leading "\n" from the next piece, so the pair
        // stays in one piece.
        if (adjustCarriageReturnFromNext(value, node)) value += "\n"

        val changeBuffer = buffers[0]
        val hitCRLF = value.startsWith('\n') && endWithCR(node)
        val startOffset = changeBuffer.buffer.length
        changeBuffer.buffer.append(value)
        val lineStarts = value.computeLineStartOffsets()
        // Here node's "\r" is the last char of the change buffer, so the appended "\n" joins it
        // into one break. The line start after the "\r" is removed, and the start after the "\n"
        // comes from the new text's starts.
        if (hitCRLF) {
            // The node's "\r" and this "\n" now form one break in the change buffer.
            val prevStartOffset = changeBuffer.lineStarts[changeBuffer.lineStarts.size - 2]
            changeBuffer.lineStarts.removeAt(changeBuffer.lineStarts.size - 1)
            lastChangeBufferPos = BufferCursor(lastChangeBufferPos.line - 1, startOffset - prevStartOffset)
        }
        for (i in 1 until lineStarts.size) changeBuffer.lineStarts.add(lineStarts[i] + startOffset)

        val endIndex = changeBuffer.lineStarts.size - 1
        val newEnd = BufferCursor(endIndex, changeBuffer.buffer.length - changeBuffer.lineStarts[endIndex])
        val newLineFeedCnt = getLineFeedCnt(0, node.piece.start, newEnd)
        val lineFeedDelta = newLineFeedCnt - node.piece.lineFeedCnt
        node.piece = Piece(node.piece.bufferIndex, node.piece.start, newEnd, newLineFeedCnt, node.piece.length + value.length)
        lastChangeBufferPos = newEnd
        // Pushes the length and line-feed changes up through the tree's left-subtree totals.
        updateTreeMetadata(node, value.length, lineFeedDelta)
    }

    private fun insertContentToNodeLeft(text: String, node: TreeNode) {
        var value = text
        val nodesToDel = mutableListOf<TreeNode>()
        // If the new text ends in "\r" and the node starts with "\n", that "\n" moves into the new
        // text.
        if (value.endsWith('\r') && startWithLF(node)) {
            // Move the node's leading "\n" to the new text.
            val piece = node.piece
            val newStart = BufferCursor(piece.start.line + 1, 0)
            node.piece = Piece(
                piece.bufferIndex,
                newStart,
                piece.end,
                getLineFeedCnt(piece.bufferIndex, newStart, piece.end),
                piece.length - 1
            )
            value += "\n"
            updateTreeMetadata(node, -1, -1)
            if (node.piece.length == 0) nodesToDel.add(node)
        }

        val newPieces = createNewPieces(value)
        // New pieces go in last to first, each left of the one placed before, so they end up in
        // text order before node.
        var newNode = rbInsertLeft(node, newPieces.last())
        for (k in newPieces.size - 2 downTo 0) newNode = rbInsertLeft(newNode, newPieces[k])
        // The first new piece may start with "\n" right after a "\r" ending the previous piece.
        validateCRLFWithPrevNode(newNode)
        nodesToDel.forEach { rbDelete(it) }
    }

    private fun insertContentToNodeRight(text: String, node: TreeNode) {
        var value = text
        if (adjustCarriageReturnFromNext(value, node)) value += "\n"

        val newPieces = createNewPieces(value)
        val newNode = rbInsertRight(node, newPieces[0])
        var tmpNode = newNode
        for (k in 1 until newPieces.size) tmpNode = rbInsertRight(tmpNode, newPieces[k])
        // The node may end with "\r" and the first new piece start with "\n".
        validateCRLFWithPrevNode(newNode)
    }

    /**
     * Keeps the piece from its start up to pos; sizeDelta is zero or negative.
     */
    private fun deleteNodeTail(node: TreeNode, pos: BufferCursor) {
        val piece = node.piece
        val newLineFeedCnt = getLineFeedCnt(piece.bufferIndex, piece.start, pos)
        val sizeDelta = offsetInBuffer(piece.bufferIndex, pos) - offsetInBuffer(piece.bufferIndex, piece.end)
        node.piece = Piece(piece.bufferIndex, piece.start, pos, newLineFeedCnt, piece.length + sizeDelta)
        updateTreeMetadata(node, sizeDelta, newLineFeedCnt - piece.lineFeedCnt)
    }

    /**
     * Keeps the piece from pos to its end.
     */
    private fun deleteNodeHead(node: TreeNode, pos: BufferCursor) {
        val piece = node.piece
        val newLineFeedCnt = getLineFeedCnt(piece.bufferIndex, pos, piece.end)
        val sizeDelta = offsetInBuffer(piece.bufferIndex, piece.start) - offsetInBuffer(piece.bufferIndex, pos)
        node.piece = Piece(piece.bufferIndex, pos, piece.end, newLineFeedCnt, piece.length + sizeDelta)
        updateTreeMetadata(node, sizeDelta, newLineFeedCnt - piece.lineFeedCnt)
    }

    /**
     * Cuts the middle out of one piece: the node keeps start..start, and a new piece holds
     * end..its old end. Example: removing X from "a\rX\nb" leaves "a\r" and "\nb", which the check
     * below joins as a pair.
     */
    private fun shrinkNode(node: TreeNode, start: BufferCursor, end: BufferCursor) {
        val piece = node.piece
        val newLineFeedCnt = getLineFeedCnt(piece.bufferIndex, piece.start, start)
        val newLength = offsetInBuffer(piece.bufferIndex, start) - offsetInBuffer(piece.bufferIndex, piece.start)
        node.piece = Piece(piece.bufferIndex, piece.start, start, newLineFeedCnt, newLength)
        updateTreeMetadata(node, newLength - piece.length, newLineFeedCnt - piece.lineFeedCnt)

        val newPiece = Piece(
            piece.bufferIndex,
            end,
            piece.end,
            getLineFeedCnt(piece.bufferIndex, end, piece.end),
            offsetInBuffer(piece.bufferIndex, piece.end) - offsetInBuffer(piece.bufferIndex, end)
        )
        validateCRLFWithPrevNode(rbInsertRight(node, newPiece))
    }

    private fun nodeCharCodeAt(node: TreeNode, offset: Int): Char? {
        // Out of range gives null, which matches no char.
        if (offset < 0 || offset >= node.piece.length) return null
        return buffers[node.piece.bufferIndex].buffer[offsetInBuffer(node.piece.bufferIndex, node.piece.start) + offset]
    }

    private fun startWithLF(node: TreeNode): Boolean {
        // A piece with no line breaks cannot start with "\n".
        if (node === nullTreeNode || node.piece.lineFeedCnt == 0) return false
        val piece = node.piece
        val lineStarts = buffers[piece.bufferIndex].lineStarts
        val line = piece.start.line
        val startOffset = lineStarts[line] + piece.start.column
        if (line == lineStarts.size - 1) return false
        // The first char can be a lone "\n" only if the next buffer line starts right after it.
        if (lineStarts[line + 1] > startOffset + 1) return false
        return buffers[piece.bufferIndex].buffer[startOffset] == '\n'
    }

    private fun endWithCR(node: TreeNode): Boolean {
        // A piece with no line breaks cannot end with "\r".
        if (node === nullTreeNode || node.piece.lineFeedCnt == 0) return false
        return nodeCharCodeAt(node, node.piece.length - 1) == '\r'
    }

    private fun validateCRLFWithPrevNode(nextNode: TreeNode) {
        if (startWithLF(nextNode)) {
            val node = nextNode.prev()
            if (endWithCR(node)) fixCRLF(node, nextNode)
        }
    }

    private fun validateCRLFWithNextNode(node: TreeNode) {
        if (endWithCR(node)) {
            val nextNode = node.next()
            if (startWithLF(nextNode)) fixCRLF(node, nextNode)
        }
    }

    /**
     * [prev] ends with "\r" and [next] starts with "\n": both lose that character and a new
     * piece between them holds the pair.
     */
    private fun fixCRLF(prev: TreeNode, next: TreeNode) {
        val nodesToDel = mutableListOf<TreeNode>()
        val lineStarts = buffers[prev.piece.bufferIndex].lineStarts
        // The "\r" is dropped from prev's end and the "\n" from next's start. A new change-buffer
        // piece holding "\r\n" goes between them, and any piece left empty is deleted after that
        // insertion.
        val newEnd = if (prev.piece.end.column == 0) {
            // The piece ends right after a lone "\r".
            BufferCursor(
                prev.piece.end.line - 1,
                lineStarts[prev.piece.end.line] - lineStarts[prev.piece.end.line - 1] - 1
            )
        } else {
            // The piece ends between the "\r" and "\n" of its buffer.
            BufferCursor(prev.piece.end.line, prev.piece.end.column - 1)
        }
        prev.piece = Piece(prev.piece.bufferIndex, prev.piece.start, newEnd, prev.piece.lineFeedCnt - 1, prev.piece.length - 1)
        updateTreeMetadata(prev, -1, -1)
        if (prev.piece.length == 0) nodesToDel.add(prev)

        val newStart = BufferCursor(next.piece.start.line + 1, 0)
        next.piece = Piece(
            next.piece.bufferIndex,
            newStart,
            next.piece.end,
            getLineFeedCnt(next.piece.bufferIndex, newStart, next.piece.end),
            next.piece.length - 1
        )
        updateTreeMetadata(next, -1, -1)
        if (next.piece.length == 0) nodesToDel.add(next)

        rbInsertRight(prev, createNewPieces("\r\n")[0])
        nodesToDel.forEach { rbDelete(it) }
    }

    /**
     * When [value] ends with "\r" and the node after [node] starts with "\n", that "\n" is taken
     * from the next node; the caller appends it to [value].
     */
    private fun adjustCarriageReturnFromNext(value: String, node: TreeNode): Boolean {
        if (!value.endsWith('\r')) return false
        val nextNode = node.next()
        if (!startWithLF(nextNode)) return false
        // A next piece that is only "\n" is removed outright.
        if (nextNode.piece.length == 1) {
            rbDelete(nextNode)
        } else {
            val piece = nextNode.piece
            val newStart = BufferCursor(piece.start.line + 1, 0)
            nextNode.piece = Piece(
                piece.bufferIndex,
                newStart,
                piece.end,
                getLineFeedCnt(piece.bufferIndex, newStart, piece.end),
                piece.length - 1
            )
            updateTreeMetadata(nextNode, -1, -1)
        }
        return true
    }

    /**
     * Recounts the length and lines, and drops the cached nodes that start at or after
     * [changeOffset] (they may have moved) or left the tree.
     */
    private fun computeBufferMetadata(changeOffset: Int) {
        // Walking down the right spine adds each node's left total and own piece, so this sums the
        // whole tree. Example: a root with sizeLeft 10 and length 5 plus a right child with
        // sizeLeft 3 and length 4 gives 22.
        var x = root
        var lineFeeds = 1
        var len = 0
        while (x !== nullTreeNode) {
            lineFeeds += x.lineFeedLeft + x.piece.lineFeedCnt
            len += x.sizeLeft + x.piece.length
            x = x.right
        }
        lineCount = lineFeeds
        length = len
        searchCache.validate(changeOffset)
    }
}

/**
 * A new, empty buffer each time it is read.
 */
internal val emptyTextBuffer: TextBuffer
    get() = TextBuffer(emptyList(), "\n")

/**
 * Builds a [TextBuffer] from chunks of text, as they are read. A chunk ending in "\r" or in the
 * first half of a surrogate pair keeps that character for the next chunk, so no pair is cut.
 */
internal class TextBufferBuilder {
    // Chunks ready for TextBuffer, in order.
    private val chunks = mutableListOf<String>()
    // A "\r" or high surrogate held back from the last chunk.
    private var pending = ""
    // Break counts taken from analyzeLineStarts over every added chunk, used only to pick the line
    // break in build.
    private var cr = 0
    private var lf = 0
    private var crlf = 0

    // An empty chunk is ignored and any held char stays pending.
    fun acceptChunk(chunk: String): TextBufferBuilder {
        if (chunk.isEmpty()) return this
        // Example: "ab\r" then "\ncd" add "ab", hold the "\r", then add "\r\ncd" whole.
        val text = pending + chunk
        val last = text.last()
        if (last == '\r' || last.isHighSurrogate()) {
            addChunk(text.substring(0, text.length - 1))
            pending = last.toString()
        } else {
            addChunk(text)
            pending = ""
        }
        return this
    }

    /**
     * The buffer's line break for new lines is "\r\n" when more than half of the breaks read
     * hold a "\r", else "\n".
     */
    fun build(): TextBuffer {
        // The held char, if any, becomes the last chunk.
        addChunk(pending)
        pending = ""
        val total = cr + lf + crlf
        // Example: cr 0, lf 3, crlf 4 give 4 > 3.5, so "\r\n"; a 2-to-2 tie gives "\n".
        val eol = if (total > 0 && cr + crlf > total / 2.0) "\r\n" else "\n"
        return TextBuffer(chunks, eol)
    }

    private fun addChunk(text: String) {
        if (text.isEmpty()) return
        val starts = text.analyzeLineStarts()
        cr += starts.cr
        lf += starts.lf
        crlf += starts.crlf
        chunks.add(text)
    }
}

/**
 * Feeds the string in slices of AverageBufferSize. A slice can end up one char shorter or longer
 * when the builder moves a held "\r" or high surrogate into the next chunk.
 */
internal fun String.toTextBuffer(): TextBuffer {
    val builder = TextBufferBuilder()
    var start = 0
    while (start < length) {
        val end = minOf(length, start + AverageBufferSize)
        builder.acceptChunk(substring(start, end))
        start = end
    }
    // An empty string gives an empty buffer whose line break is "\n".
    return builder.build()
}
