/*
 * Drives the terminal emulator directly by feeding it escape sequences, without starting a
 * process, and reads back cells, styles, transcript rows, cursor position and modes. The emulator
 * is 10 columns by 5 rows with 100 transcript rows. It is tied to a TerminalSession that is never
 * started, and feed sends bytes in through append as output from a pty would. line reads one whole
 * row as text, and negative row numbers reach into the transcript above the screen.
 */
package com.telmevel.terminal

import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TerminalEmulatorTest {
    private val session = TerminalSession("/bin/sh", "/", emptyList(), emptyList(), null)
    /**
     * The also block links the session back to this emulator, so sequences that set the title
     * reach session.title.
     */
    private val emulator = TerminalEmulator(session, 10, 5, 1, 1, null, transcriptRows = 100).also { session.emulator = it }

    private fun feed(text: String) {
        val bytes = text.toByteArray()
        emulator.append(bytes, bytes.size)
    }

    /**
     * The selection runs from column 0 to the last column of one row; trailing blanks do not
     * appear in the result.
     */
    private fun line(row: Int): String = emulator.screen.getSelectedText(0, row, emulator.columns - 1, row)

    @Test
    fun coloursAndAttributesGoIntoTheCells() {
        // 31 sets red (index 1); 1;38;5;200 adds bold and colour 200 of the 256-colour palette;
        // 48;2;1;2;3 sets a true-colour background packed as TRUECOLOR or 0x010203; 0 resets to
        // NORMAL; 94 is bright blue, index 8 + 4 = 12.
        feed("\u001b[31mR\u001b[1;38;5;200mX\u001b[48;2;1;2;3mY\u001b[0mN\u001b[94mé")
        val screen = emulator.screen
        assertEquals("RXYNé", line(0))
        assertEquals(1, TextStyle.foreground(screen.styleAt(0, 0)))
        assertEquals(200, TextStyle.foreground(screen.styleAt(1, 0)))
        assertEquals(TextStyle.BOLD, TextStyle.effect(screen.styleAt(1, 0)))
        assertEquals(TextStyle.TRUECOLOR or 0x010203, TextStyle.background(screen.styleAt(2, 0)))
        assertEquals(TextStyle.NORMAL, screen.styleAt(3, 0))
        assertEquals(12, TextStyle.foreground(screen.styleAt(4, 0)))
    }

    @Test
    fun cursorMovesAndErasing() {
        feed("abcdefghij")
        // The 10th character leaves the cursor on the last column; the next one wraps
        feed("k\u001b[1;3H\u001b[K\u001b[2;5HZ\u001b[3DY\r\n\tT")
        assertEquals("ab", line(0))
        assertEquals("k Y Z", line(1))
        assertEquals("        T", line(2))
        // H homes the cursor and 2J clears the whole screen; the cursor stays at row 0.
        feed("\u001b[H\u001b[2J")
        assertTrue(emulator.screen.getSelectedText(0, 0, 9, 4).isBlank())
        assertEquals(0, emulator.cursorRow)
    }

    @Test
    fun scrollingFillsTheTranscriptUnlessARegionIsSet() {
        // Seven lines on five rows push two lines up, so line1 and line2 sit at rows -2 and -1,
        // and line3 to line7 fill the screen.
        feed((1..7).joinToString("\r\n") { "line$it" })
        assertEquals(2, emulator.screen.activeTranscriptRows)
        assertEquals(2, emulator.scrollCounter)
        assertEquals("line1", line(-2))
        assertEquals("line7", line(4))

        // Rows 2..4 scroll on their own; the transcript stays as it was
        feed("\u001b[2;4r\u001b[4;1H\r\nnew")
        assertEquals(2, emulator.screen.activeTranscriptRows)
        assertEquals("line3", line(0))
        assertEquals("line5", line(1))
        assertEquals("new", line(3))
        assertEquals("line7", line(4))
    }

    @Test
    fun alternateScreenKeepsTheMainOne() {
        // 1049h saves the cursor and switches to the alternate screen; H then writes "alt" at its
        // top-left.
        feed("main\u001b[?1049h\u001b[Halt")
        assertTrue(emulator.isAlternateScreenActive())
        assertEquals("alt", line(0))
        feed("\u001b[?1049l")
        assertEquals("main", line(0))
        // Leaving the alternate screen restores the saved cursor, which stood after the four
        // letters of "main".
        assertEquals(4, emulator.cursorCol)
    }

    @Test
    fun resizeKeepsTheCursorLineAndTheModesAnswerTheView() {
        // Five lines fill all five rows and leave the cursor on row 4.
        feed("1\r\n2\r\n3\r\n4\r\n5")
        emulator.rows = 3
        emulator.bottomMargin = 3
        // rows and bottomMargin are both set before resizeScreen. Shrinking to three rows keeps
        // the cursor line at the bottom: "5" stays on row 2 and "1" and "2" move into the
        // transcript.
        emulator.resizeScreen()
        assertEquals("5", line(2))
        assertEquals(2, emulator.cursorRow)
        assertEquals("1\n2", emulator.screen.getSelectedText(0, -2, 9, -1))

        // 1002 turns on button-event mouse tracking, 1006 turns on SGR mouse reports and 2004
        // turns on bracketed paste. OSC 2 sets the title up to the BEL byte.
        feed("\u001b[?1002h\u001b[?1006h\u001b[?2004h\u001b]2;my title\u0007")
        assertTrue(emulator.isMouseTrackingActive())
        assertTrue(emulator.isModeSet(128) && emulator.isModeSet(512))
        assertTrue(emulator.isModeSet(TerminalEmulator.BRACKETED_PASTE))
        assertEquals("my title", session.title)
        // Four UTF-8 bytes past U+10FFFF become one replacement character.
        val bytes = "\u001b]2;a".toByteArray() + byteArrayOf(0xF4.toByte(), 0x90.toByte(), 0x80.toByte(), 0x80.toByte(), 7)
        // The trailing byte 7 is the BEL that ends this title sequence.
        emulator.append(bytes, bytes.size)
        assertEquals("a\uFFFD", session.title)
    }
}
