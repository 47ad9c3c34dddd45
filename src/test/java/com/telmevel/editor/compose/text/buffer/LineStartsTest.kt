/*
 * Checks that line-start analysis counts a CR LF pair as one break, tallies each break kind, and
 * clears the basic-ASCII flag on a control character.
 */
package com.telmevel.editor.compose.text.buffer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LineStartsTest {
    @Test
    fun crlfCountsAsOneBreakAndControlCharsClearAscii() {
        val starts = "a\r\nb\rc\nd\u0001".analyzeLineStarts()
        assertEquals(listOf(0, 3, 5, 7), starts.lineStarts)
        assertEquals(listOf(1, 1, 1), listOf(starts.cr, starts.lf, starts.crlf))
        assertFalse(starts.isBasicASCII)
        assertEquals(listOf(0, 3, 5, 7), "a\r\nb\rc\nd".computeLineStartOffsets())
    }
}
