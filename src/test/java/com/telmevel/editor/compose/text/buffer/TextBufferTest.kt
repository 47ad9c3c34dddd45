package com.telmevel.editor.compose.text.buffer

import com.telmevel.editor.compose.text.Cursor
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Test

class TextBufferTest {
    private fun TextBuffer.text() = getText(0, length)

    private fun TextBuffer.lines() = (1..lineCount).map { getLineContent(it) }

    @Test
    fun insertsAndDeletesSplitPiecesAndKeepLineLookups() {
        val buffer = "hello\nworld".toTextBuffer()
        buffer.insert(5, " big")            // end of a piece's line, inside the original piece
        buffer.insert(0, ">")               // before the first piece
        buffer.insert(buffer.length, "\n!") // after the last piece
        assertEquals(">hello big\nworld\n!", buffer.text())
        assertEquals(listOf(">hello big", "world", "!"), buffer.lines())

        buffer.delete(4, 10)                // from inside "hello" across the break into "world"
        assertEquals(">helld\n!", buffer.text())
        assertEquals(2, buffer.lineCount)
        assertEquals(Cursor(2, 1), buffer.getPositionAt(8))
        assertEquals(8, buffer.getOffsetAt(2, 1))
        assertEquals(6, buffer.getLineLength(1))
    }

    @Test
    fun crlfIsOneBreakWhetherItsHalvesMeetOrSplit() {
        val buffer = "a\rb".toTextBuffer()
        buffer.delete(2, 1)
        buffer.insert(2, "\nc")              // "\n" typed after a "\r" of another piece joins it
        assertEquals(listOf("a", "c"), buffer.lines())
        buffer.insert(1, "x")                // "\r" no longer follows "a" directly
        buffer.insert(0, "\r")
        buffer.insert(1, "\n")               // splits nothing: joins the "\r" before it
        assertEquals("\r\nax\r\nc", buffer.text())
        assertEquals(listOf("", "ax", "c"), buffer.lines())

        buffer.insert(5, "-")                // between "\r" and "\n": two breaks now
        assertEquals(listOf("", "ax", "-", "c"), buffer.lines())
        buffer.delete(5, 1)                  // and one again
        assertEquals(listOf("", "ax", "c"), buffer.lines())
        buffer.delete(5, 1)                  // the "\n" of the pair: "\r" alone still breaks
        assertEquals(listOf("", "ax", "c"), buffer.lines())
        assertEquals("\r\nax\rc", buffer.text())
        assertEquals("\r\n", "a\r\nb\r\nc\nd".toTextBuffer().eol)
    }

    // java.util.Random: kotlin.random probes android.os.Build, which must not load outside Robolectric.
    @Test
    fun randomEditsMatchAPlainString() {
        val random = Random(7L)
        val model = StringBuilder("first\r\nsecond\nthird\rfourth")
        val buffer = model.toString().toTextBuffer()
        val alphabet = "ab\r\n\t"
        repeat(600) {
            if (random.nextInt(3) > 0 || model.isEmpty()) {
                val at = random.nextInt(model.length + 1)
                val text = String(CharArray(1 + random.nextInt(4)) { alphabet[random.nextInt(alphabet.length)] })
                model.insert(at, text)
                buffer.insert(at, text)
            } else {
                val at = random.nextInt(model.length)
                val count = 1 + random.nextInt(minOf(6, model.length - at))
                model.delete(at, at + count)
                buffer.delete(at, count)
            }
            assertEquals(model.toString(), buffer.text())
        }
        val lines = model.split("\r\n", "\r", "\n")
        assertEquals(lines, buffer.lines())
        var offset = 0
        lines.forEachIndexed { index, line ->
            assertEquals(offset, buffer.getOffsetAt(index + 1, 0))
            assertEquals(Cursor(index + 1, line.length), buffer.getPositionAt(offset + line.length))
            offset += line.length + if (model.startsWith("\r\n", offset + line.length)) 2 else 1
        }
    }
}
