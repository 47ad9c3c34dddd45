/*
 * Decodes the program's output bytes as UTF-8 and runs each code point through a small
 * escape-sequence state machine, applying the result to the buffer on display. Printing moves the
 * cursor and may wrap or scroll, while CSI sequences move the cursor, erase, insert or delete
 * cells, and set modes and colours. Every handler reads and writes the same shared state: the
 * cursor, the margins, the pen (foreground, background, effect) and the mode bits, with
 * aboutToAutoWrap holding back a wrap until the next printed character. Replies such as device
 * attributes and cursor reports, and pasted text, go out through session.write. After changing
 * columns or rows, callers must call resizeScreen so the buffers, cursor and saved positions
 * match.
 */
package com.telmevel.terminal.emulator

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A VT100/xterm emulator: turns the bytes a program writes into a grid of styled cells ([screen]),
 * and answers the program through [session] (status reports, pasted text).
 */
class TerminalEmulator(
    val session: TerminalSession,
    columns: Int,
    rows: Int,
    var cellWidth: Int,
    var cellHeight: Int,
    private val client: TerminalSessionClient?,
    private val transcriptRows: Int = DEFAULT_TRANSCRIPT_ROWS,
) {
    /**
     * Callers set these before calling resizeScreen; every cursor clamp reads them, so they must
     * match the buffers' size.
     */
    var columns: Int = columns
    var rows: Int = rows

    /** The scroll region: rows [topMargin, bottomMargin) and columns [leftMargin, rightMargin). */
    var topMargin = 0
    /**
     * Exclusive bound, so the default of rows lets the whole screen scroll.
     */
    var bottomMargin = rows
    var leftMargin = 0
    /**
     * Exclusive bound: printing wraps after column rightMargin - 1. Here it is only reset to
     * columns by softReset.
     */
    var rightMargin = columns

    /**
     * A stop every 8 columns except column 0, so 80 columns give 9 stops (8, 16, ..., 72); reset
     * rebuilds the same pattern.
     */
    var tabStops = BooleanArray(columns) { (it and 7) == 0 && it != 0 }

    /**
     * Sized to transcriptRows + rows lines, so the default 2000 transcript rows over a 24-row
     * screen make 2024; resizeScreen passes the same total.
     */
    private val mainScreen = TerminalBuffer(columns, transcriptRows + rows, rows)
    /**
     * Only rows lines, so the alternate buffer has no room for a transcript behind it.
     */
    val altScreen = TerminalBuffer(columns, rows, rows)

    /** The buffer on display: the main one, or [altScreen] while a full-screen program runs. */
    var screen: TerminalBuffer = mainScreen
        private set

    /**
     * Always a screen row from 0 to rows - 1, even in origin mode; setCursorPosition adds
     * topMargin itself.
     */
    var cursorRow = 0
        private set
    var cursorCol = 0
        private set
    /**
     * Set after a character lands in the last column with autowrap on; the cursor stays there and
     * the wrap happens only when the next character is printed. Every cursor move clears it.
     */
    private var aboutToAutoWrap = false

    /**
     * Starts from the client's preference, or Block without a client; reset reads it again.
     */
    var cursorStyle: CursorStyle = client?.cursorStyle ?: CursorStyle.Block
        private set
    /**
     * The caller drives blinking: it enables it here and toggles the phase with
     * setCursorBlinkState, and shouldCursorBeVisible combines both.
     */
    private var cursorBlinkingEnabled = false
    private var cursorBlinkState = true

    /** Rows moved into the transcript since [clearScrollCounter]. */
    var scrollCounter = 0
        private set
    var autoScrollDisabled = false

    /** Set when the user types into the session. */
    val inputActive = MutableStateFlow(false)

    /**
     * A copy, so palette changes never touch TerminalColors.DEFAULT; reset copies the defaults
     * back in place.
     */
    val colors: IntArray = TerminalColors.DEFAULT.copyOf()

    /**
     * Palette indices, or a TRUECOLOR-tagged RGB value set by SGR 38/48.
     */
    private var foreColor = TextStyle.COLOR_INDEX_FOREGROUND
    private var backColor = TextStyle.COLOR_INDEX_BACKGROUND
    /**
     * A set of TextStyle effect bits, cleared by SGR 0.
     */
    private var effect = 0

    /**
     * Bits from the companion constants; starts with autowrap on and the cursor shown.
     */
    private var modeFlags = AUTOWRAP or CURSOR_ENABLED
    /**
     * Kept apart from modeFlags and switched by CSI 4 h / CSI 4 l.
     */
    private var insertMode = false
    /**
     * Turned on by ESC ( 0 and off by ESC ( followed by any other character.
     */
    private var useLineDrawing = false
    /**
     * Stored after line-drawing translation, so CSI b repeats exactly what appeared on screen.
     */
    private var lastPrintedCodePoint = ' '.code

    /**
     * What ESC 7, CSI s and DECSET 1048 store. There is one instance per buffer.
     */
    private class SavedState {
        var row = 0
        var col = 0
        var foreColor = TextStyle.COLOR_INDEX_FOREGROUND
        var backColor = TextStyle.COLOR_INDEX_BACKGROUND
        var effect = 0
        var modeFlags = AUTOWRAP or CURSOR_ENABLED
        var useLineDrawing = false
    }

    /**
     * Separate slots, so a save made on the alternate screen never overwrites the main screen's
     * save.
     */
    private val savedMain = SavedState()
    private val savedAlt = SavedState()

    // Parser state
    private var state = STATE_GROUND
    /**
     * Digits accumulate into params[paramCount]; parameters past the 32nd are dropped.
     */
    private val params = IntArray(MAX_PARAMS)
    private var paramCount = 0
    /**
     * True once a digit belongs to the current parameter; the final byte reads it to decide
     * whether to count that last parameter.
     */
    private var paramStarted = false
    /**
     * The private marker ('?', '>', '<' or '='), which finishCsi uses to choose a handler.
     */
    private var csiPrefix = 0
    private var csiIntermediate = 0
    /**
     * The character after ESC that needs one more character, such as '(' in ESC ( 0.
     */
    private var escIntermediate = 0
    /**
     * Collects the OSC payload; it stops growing once it reaches 4096 chars.
     */
    private val oscText = StringBuilder()
    /**
     * The UTF-8 decoder keeps the number of continuation bytes still expected and the bits
     * gathered so far.
     */
    private var utf8Remaining = 0
    private var utf8CodePoint = 0

    /**
     * Also accepts several bits OR-ed together, and is then true if any of them is set.
     */
    fun isModeSet(flag: Int): Boolean = modeFlags and flag != 0

    /**
     * DECSET 1003 maps to the same bit as 1002, so it counts here too.
     */
    fun isMouseTrackingActive(): Boolean = isModeSet(MOUSE_TRACKING_PRESS_RELEASE) || isModeSet(MOUSE_TRACKING_BUTTON_EVENT)

    fun isAlternateScreenActive(): Boolean = screen === altScreen

    fun setCursorBlinkingEnabled(enabled: Boolean) {
        cursorBlinkingEnabled = enabled
    }

    fun setCursorBlinkState(visible: Boolean) {
        cursorBlinkState = visible
    }

    /**
     * False when DECTCEM hides the cursor; with blinking on, also false during the off phase.
     */
    fun shouldCursorBeVisible(): Boolean = isModeSet(CURSOR_ENABLED) && (!cursorBlinkingEnabled || cursorBlinkState)

    /**
     * The counter grows with each row scrolled into the transcript, and a reader calls this after
     * using it.
     */
    fun clearScrollCounter() {
        scrollCounter = 0
    }

    /**
     * Fits both buffers to [columns] x [rows] after the caller has set them (and the margins and
     * tab stops); the cursor stays on its text.
     */
    fun resizeScreen() {
        // resize reads this [col, row] pair and writes back where the cursor's text ended up.
        val cursor = intArrayOf(cursorCol, cursorRow)
        // The buffer not on display gets a throwaway position; its result is never read.
        val other = intArrayOf(0, 0)
        // Only the buffer on display is resized with the real cursor, whichever buffer that is.
        if (screen === mainScreen) {
            mainScreen.resize(columns, rows, transcriptRows + rows, cursor, blankStyle())
            altScreen.resize(columns, rows, rows, other, blankStyle())
        } else {
            altScreen.resize(columns, rows, rows, cursor, blankStyle())
            mainScreen.resize(columns, rows, transcriptRows + rows, other, blankStyle())
        }
        cursorCol = cursor[0]
        cursorRow = cursor[1]
        // The cursor may no longer sit in the last column, so a pending wrap would be wrong.
        aboutToAutoWrap = false
        // Saved positions may point outside the new size; for example, a saved row 30 after
        // shrinking to 24 rows becomes 23.
        for (saved in arrayOf(savedMain, savedAlt)) {
            saved.row = saved.row.coerceIn(0, rows - 1)
            saved.col = saved.col.coerceIn(0, columns - 1)
        }
    }

    /** Sends pasted text to the program: newlines as CR, no ESC or C1 that could end the bracket, bracketed when the program asked. */
    fun paste(text: String) {
        // CRLF is replaced first so it turns into one CR, not two: "a\r\nb\nc" becomes "a\rb\rc".
        // ESC and U+0080..U+009F are then removed, so the text cannot carry its own ESC [201~.
        val normalized = text.replace("\r\n", "\r").replace('\n', '\r')
            .filter { it != '\u001b' && it !in '\u0080'..'\u009f' }
        // This is DECSET 2004, which the program turns on itself.
        val bracketed = isModeSet(BRACKETED_PASTE)
        if (bracketed) session.write("\u001b[200~")
        session.write(normalized)
        if (bracketed) session.write("\u001b[201~")
    }

    /** Feeds [length] bytes of the program's output. */
    fun append(buffer: ByteArray, length: Int) {
        // The mask turns the signed byte into 0..255. Decoder state lives in fields, so a
        // character split across two append calls still decodes.
        for (i in 0 until length) processByte(buffer[i].toInt() and 0xff)
    }

    private fun processByte(b: Int) {
        if (utf8Remaining > 0) {
            // A continuation byte (10xxxxxx) adds 6 bits. For example, C3 A9: the lead byte leaves
            // 0x03, then (0x03 shl 6) or 0x29 = 0xE9, which is é.
            if (b and 0xC0 == 0x80) {
                utf8CodePoint = (utf8CodePoint shl 6) or (b and 0x3F)
                // Values above 0x10FFFF, possible from F4 90.. or leads F5..F7, come out as
                // U+FFFD.
                if (--utf8Remaining == 0) processCodePoint(if (utf8CodePoint > 0x10FFFF) REPLACEMENT_CHAR else utf8CodePoint)
                return
            }
            // A byte that is not a continuation cuts the sequence short: U+FFFD is emitted for it,
            // then this byte is decoded afresh below.
            utf8Remaining = 0
            processCodePoint(REPLACEMENT_CHAR)
        }
        when {
            // Stray continuation bytes and leads F8..FF end in the else branch as U+FFFD.
            b < 0x80 -> processCodePoint(b)
            // Lead bytes keep their 5, 4 or 3 payload bits and set how many continuation bytes
            // must follow.
            b and 0xE0 == 0xC0 -> { utf8CodePoint = b and 0x1F; utf8Remaining = 1 }
            b and 0xF0 == 0xE0 -> { utf8CodePoint = b and 0x0F; utf8Remaining = 2 }
            b and 0xF8 == 0xF0 -> { utf8CodePoint = b and 0x07; utf8Remaining = 3 }
            else -> processCodePoint(REPLACEMENT_CHAR)
        }
    }

    /**
     * String states are checked first because inside a string only BEL and ESC act; control
     * characters there never reach executeControl.
     */
    private fun processCodePoint(cp: Int) {
        if (state == STATE_OSC || state == STATE_IGNORE_STRING) {
            when {
                // BEL ends the string and, for OSC, acts on it.
                cp == 7 -> endString()
                cp == 27 -> state = if (state == STATE_OSC) STATE_OSC_ESC else STATE_IGNORE_STRING_ESC
                // Only OSC keeps its text. The contents of DCS, SOS, PM and APC strings are thrown
                // away, and other control characters become part of an OSC's text.
                state == STATE_OSC && oscText.length < 4096 -> oscText.appendCodePoint(cp)
            }
            return
        }
        // ESC was seen inside a string.
        if (state == STATE_OSC_ESC || state == STATE_IGNORE_STRING_ESC) {
            // ESC \ ends the string; any other ESC sequence ends it too and starts anew
            endString()
            if (cp != '\\'.code) {
                state = STATE_ESCAPE
                // Feeds the character again as the start of an escape. For example, ESC ] 2;t ESC
                // [ A sets the title, then '[' opens a CSI and 'A' moves the cursor up.
                processCodePoint(cp)
            }
            return
        }
        // C0 controls and DEL run even in the middle of an escape or CSI and leave the parser's
        // state alone, except for CAN, SUB and ESC. So a CR between CSI parameters still returns
        // the carriage.
        if (cp < 32 || cp == 127) {
            executeControl(cp)
            return
        }
        // Any other code point is printed in ground state or consumed by the sequence in progress.
        when (state) {
            STATE_GROUND -> printCodePoint(cp)
            STATE_ESCAPE -> doEscape(cp)
            STATE_ESCAPE_INTERMEDIATE -> doEscapeIntermediate(cp)
            STATE_CSI -> doCsi(cp)
        }
    }

    private fun executeControl(cp: Int) {
        when (cp) {
            // Stops at the left margin and never moves back to the row above.
            8 -> if (cursorCol > leftMargin) { cursorCol--; aboutToAutoWrap = false } // BS
            // Goes to the next stop, or to rightMargin - 1 if there is none.
            9 -> cursorCol = nextTabStop(1) // HT
            // LF, VT and FF all move down or scroll; none of them returns the carriage.
            10, 11, 12 -> lineFeed()
            13 -> { cursorCol = leftMargin; aboutToAutoWrap = false } // CR
            14, 15 -> Unit // SO, SI
            // Abandons any sequence in progress; in ground state they do nothing.
            24, 26 -> state = STATE_GROUND // CAN, SUB
            27 -> {
                // ESC starts a new sequence from any of these states and drops a half-read CSI.
                state = STATE_ESCAPE
                escIntermediate = 0
            }
            else -> Unit // NUL, BEL and the rest
        }
    }

    /**
     * Only an OSC is acted on; for ignored strings the buffer is just emptied.
     */
    private fun endString() {
        if (state == STATE_OSC || state == STATE_OSC_ESC) doOsc(oscText.toString())
        oscText.setLength(0)
        state = STATE_GROUND
    }

    /**
     * The text is "Ps;Pt" and is split at the first ';' only, so "0;a;b" sets the title "a;b".
     * Only codes 0 and 2 are handled; a missing ';' or a number that fails to parse leaves it
     * ignored.
     */
    private fun doOsc(text: String) {
        val separator = text.indexOf(';')
        if (separator < 0) return
        when (text.substring(0, separator).toIntOrNull()) {
            0, 2 -> session.title = text.substring(separator + 1)
        }
    }

    /**
     * Starts in ground so single-character escapes are done at once; the branches that need more
     * input set their own state afterwards.
     */
    private fun doEscape(cp: Int) {
        state = STATE_GROUND
        when (cp.toChar()) {
            '[' -> {
                // The parameter fields are shared by every CSI, so each new one clears them first.
                state = STATE_CSI
                paramCount = 0
                paramStarted = false
                params.fill(0)
                csiPrefix = 0
                csiIntermediate = 0
            }
            ']' -> {
                state = STATE_OSC
                oscText.setLength(0)
            }
            'P', '_', '^', 'X' -> state = STATE_IGNORE_STRING
            '(', ')', '*', '+', '#', ' ', '%' -> {
                // doEscapeIntermediate consumes the next character as the designator's argument.
                escIntermediate = cp
                state = STATE_ESCAPE_INTERMEDIATE
            }
            '7' -> saveCursor()
            '8' -> restoreCursor()
            'D' -> lineFeed()
            'E' -> { cursorCol = leftMargin; lineFeed() }
            'H' -> tabStops[cursorCol] = true
            'M' -> reverseIndex()
            'c' -> reset()
            '=' -> modeFlags = modeFlags or APPLICATION_KEYPAD
            '>' -> modeFlags = modeFlags and APPLICATION_KEYPAD.inv()
            else -> Unit
        }
    }

    /**
     * Only G0 ('(') has an effect: '0' turns line drawing on and any other character, such as 'B',
     * turns it off. Sequences after ')', '#', '%' and the rest are consumed and dropped.
     */
    private fun doEscapeIntermediate(cp: Int) {
        state = STATE_GROUND
        if (escIntermediate == '('.code) useLineDrawing = cp == '0'.code
    }

    /**
     * Digits, separators, a private marker and intermediates are collected until a byte outside
     * those ranges ends the sequence.
     */
    private fun doCsi(cp: Int) {
        when (cp) {
            in '0'.code..'9'.code -> {
                // Once 32 parameters are counted, further digits are dropped.
                if (paramCount < MAX_PARAMS) {
                    // Capped so the number cannot overflow: digits 123456 give 12345 and then
                    // min(123456, 99999) = 99999.
                    params[paramCount] = minOf(params[paramCount] * 10 + (cp - '0'.code), 99999)
                    paramStarted = true
                }
            }
            ';'.code, ':'.code -> {
                // ':' counts as ';', so colon sub-parameters become ordinary parameters. Each
                // separator counts a parameter even when it is empty.
                if (paramCount < MAX_PARAMS) paramCount++
                paramStarted = false
            }
            '?'.code, '>'.code, '<'.code, '='.code -> csiPrefix = cp
            in 0x20..0x2F -> csiIntermediate = cp
            else -> {
                // Counts the last parameter if it had digits or if any separator came before it.
                // So "CSI A" leaves 0 parameters, "CSI 5A" gives 1, and "CSI 3;H" gives 2, namely
                // [3, 0].
                if (paramStarted || paramCount > 0) paramCount = minOf(paramCount + 1, MAX_PARAMS)
                state = STATE_GROUND
                // Only 0x40..0x7E are final bytes; anything else, such as a non-ASCII character,
                // ends the sequence without effect.
                if (cp in 0x40..0x7E) finishCsi(cp.toChar())
            }
        }
    }

    /**
     * A parameter that is missing or 0 both give the default, so CSI 0 A moves up one row, just
     * like CSI A.
     */
    private fun arg(index: Int, default: Int): Int {
        val value = if (index < paramCount) params[index] else 0
        return if (value == 0) default else value
    }

    private fun finishCsi(final: Char) {
        // DECSCUSR: 3 or 4 gives underline, 5 or 6 gives bar, and 0, 1, 2 and any other value give
        // block.
        if (csiIntermediate == ' '.code && final == 'q') {
            cursorStyle = when (arg(0, 1)) {
                3, 4 -> CursorStyle.Underline
                5, 6 -> CursorStyle.Bar
                else -> CursorStyle.Block
            }
            return
        }
        // DECSTR (CSI ! p).
        if (csiIntermediate == '!'.code && final == 'p') {
            softReset()
            return
        }
        // Any other intermediate makes the sequence a no-op.
        if (csiIntermediate != 0) return
        // Each parameter is applied in order, so CSI ?1049;25h switches screens and then shows the
        // cursor.
        if (csiPrefix == '?'.code) {
            when (final) {
                'h' -> for (i in 0 until paramCount) setDecMode(params[i], true)
                'l' -> for (i in 0 until paramCount) setDecMode(params[i], false)
            }
            return
        }
        if (csiPrefix == '>'.code) {
            // The reply to secondary device attributes.
            if (final == 'c') session.write("\u001b[>0;0;0c")
            return
        }
        // The markers '<' and '=' are not handled, so the sequence does nothing.
        if (csiPrefix != 0) return
        when (final) {
            '@' -> {
                // ICH: n is capped by the room left on the row. For example, with the cursor at
                // column 77 of 80, CSI 5 @ gives n = 3, copies nothing and blanks columns 77..79.
                val n = minOf(arg(0, 1), columns - cursorCol)
                screen.blockCopy(cursorCol, cursorRow, columns - cursorCol - n, 1, cursorCol + n, cursorRow)
                screen.blockSet(cursorCol, cursorRow, n, 1, ' '.code, blankStyle())
            }
            'A' -> setCursorRow(maxOf(if (cursorRow >= topMargin) topMargin else 0, cursorRow - arg(0, 1)))
            'B', 'e' -> setCursorRow(minOf(if (cursorRow < bottomMargin) bottomMargin - 1 else rows - 1, cursorRow + arg(0, 1)))
            'C', 'a' -> setCursorCol(minOf(rightMargin - 1, cursorCol + arg(0, 1)))
            'D' -> setCursorCol(maxOf(leftMargin, cursorCol - arg(0, 1)))
            'E' -> {
                // Like 'B': a cursor starting above the bottom margin stops at bottomMargin - 1,
                // otherwise at the last row. With bottomMargin 20, CSI 50 E from row 10 lands on
                // row 19, and from row 22 on row 23 of 24.
                setCursorRow(minOf(if (cursorRow < bottomMargin) bottomMargin - 1 else rows - 1, cursorRow + arg(0, 1)))
                setCursorCol(leftMargin)
            }
            'F' -> {
                // Like 'A': a cursor at or below the top margin stops there, and one above it
                // stops at row 0.
                setCursorRow(maxOf(if (cursorRow >= topMargin) topMargin else 0, cursorRow - arg(0, 1)))
                setCursorCol(leftMargin)
            }
            'G', '`' -> setCursorCol((arg(0, 1) - 1).coerceIn(0, columns - 1))
            'H', 'f' -> setCursorPosition(arg(1, 1) - 1, arg(0, 1) - 1)
            'd' -> setCursorPosition(cursorCol, arg(0, 1) - 1)
            'I' -> setCursorCol(nextTabStop(arg(0, 1)))
            'Z' -> {
                // CBT walks left and counts stops until n of them are passed; it stops at column 0
                // even if fewer were found.
                var n = arg(0, 1)
                var col = cursorCol
                while (n > 0 && col > 0) {
                    col--
                    if (tabStops[col]) n--
                }
                setCursorCol(col)
            }
            'J' -> {
                // The raw parameter is used, since 0 is a real choice here: 0 clears from the
                // cursor to the end, 1 from the start through the cursor, 2 the whole screen, and
                // 3 only the transcript.
                when (if (paramCount > 0) params[0] else 0) {
                    0 -> {
                        screen.blockSet(cursorCol, cursorRow, columns - cursorCol, 1, ' '.code, blankStyle())
                        // Rows below the cursor; on the last row this block has height 0.
                        screen.blockSet(0, cursorRow + 1, columns, rows - cursorRow - 1, ' '.code, blankStyle())
                    }
                    1 -> {
                        // Rows above the cursor, then the cursor's own row up to and including the
                        // cursor cell.
                        screen.blockSet(0, 0, columns, cursorRow, ' '.code, blankStyle())
                        screen.blockSet(0, cursorRow, cursorCol + 1, 1, ' '.code, blankStyle())
                    }
                    2 -> screen.blockSet(0, 0, columns, rows, ' '.code, blankStyle())
                    3 -> screen.clearTranscript()
                }
                // The cursor does not move, but a pending wrap is dropped.
                aboutToAutoWrap = false
            }
            'K' -> {
                // Same selector as ED: 0 clears to the end of the line, 1 to the cursor inclusive,
                // 2 the whole line.
                when (if (paramCount > 0) params[0] else 0) {
                    0 -> screen.blockSet(cursorCol, cursorRow, columns - cursorCol, 1, ' '.code, blankStyle())
                    1 -> screen.blockSet(0, cursorRow, cursorCol + 1, 1, ' '.code, blankStyle())
                    2 -> screen.blockSet(0, cursorRow, columns, 1, ' '.code, blankStyle())
                }
                aboutToAutoWrap = false
            }
            'L' -> if (cursorRow in topMargin until bottomMargin) {
                // IL acts only inside the scroll region, and n is capped to the region rows from
                // the cursor down. With the region at 0..24, cursor row 20 and n = 10, n becomes
                // 4, nothing is copied and rows 20..23 are blanked.
                val n = minOf(arg(0, 1), bottomMargin - cursorRow)
                // Rows pushed past the bottom margin are lost, while rows below the region stay in
                // place.
                screen.blockCopy(0, cursorRow, columns, bottomMargin - cursorRow - n, 0, cursorRow + n)
                screen.blockSet(0, cursorRow, columns, n, ' '.code, blankStyle())
            }
            'M' -> if (cursorRow in topMargin until bottomMargin) {
                // DL pulls the rows below up into the cursor's row and blanks the bottom n rows of
                // the region.
                val n = minOf(arg(0, 1), bottomMargin - cursorRow)
                screen.blockCopy(0, cursorRow + n, columns, bottomMargin - cursorRow - n, 0, cursorRow)
                screen.blockSet(0, bottomMargin - n, columns, n, ' '.code, blankStyle())
            }
            'P' -> {
                // DCH shifts the rest of the row left by n and blanks the last n columns.
                val n = minOf(arg(0, 1), columns - cursorCol)
                screen.blockCopy(cursorCol + n, cursorRow, columns - cursorCol - n, 1, cursorCol, cursorRow)
                screen.blockSet(columns - n, cursorRow, n, 1, ' '.code, blankStyle())
            }
            'S' -> repeat(minOf(arg(0, 1), rows)) { scrollUp() }
            'T' -> repeat(minOf(arg(0, 1), rows)) { scrollDown() }
            'X' -> screen.blockSet(cursorCol, cursorRow, minOf(arg(0, 1), columns - cursorCol), 1, ' '.code, blankStyle())
            'b' -> repeat(minOf(arg(0, 1), columns * rows)) { printCodePoint(lastPrintedCodePoint) }
            'c' -> session.write("\u001b[?1;2c")
            'g' -> when (if (paramCount > 0) params[0] else 0) {
                // TBC 0 clears the stop at the cursor.
                0 -> tabStops[cursorCol] = false
                // TBC 3 clears every stop; other values are ignored.
                3 -> tabStops.fill(false)
            }
            'h', 'l' -> for (i in 0 until paramCount) if (params[i] == 4) insertMode = final == 'h'
            'm' -> selectGraphicRendition()
            'n' -> when (arg(0, 0)) {
                // Status report: always answers "OK".
                5 -> session.write("\u001b[0n")
                6 -> {
                    // In origin mode the row is reported relative to the top margin. Both values
                    // are 1-based, so row 4, column 9 gives ESC[5;10R.
                    val row = if (isModeSet(ORIGIN_MODE)) cursorRow - topMargin else cursorRow
                    session.write("\u001b[${row + 1};${cursorCol + 1}R")
                }
            }
            'r' -> {
                // The region keeps at least two rows. With 24 rows, CSI 5;3 r gives top 4 and
                // bottom coerceIn(6, 24) = 6, which is rows 4..5. CSI r alone resets it to 0..24.
                val top = (arg(0, 1) - 1).coerceIn(0, rows - 2)
                val bottom = arg(1, rows).coerceIn(top + 2, rows)
                topMargin = top
                bottomMargin = bottom
                // Homes the cursor, which lands on the top margin in origin mode.
                setCursorPosition(0, 0)
            }
            's' -> saveCursor()
            'u' -> restoreCursor()
            else -> Unit
        }
    }

    /**
     * Modes that are plain bits are handled first; screen switching and cursor saving follow.
     */
    private fun setDecMode(mode: Int, on: Boolean) {
        val flag = when (mode) {
            1 -> APPLICATION_CURSOR_KEYS
            5 -> REVERSE_VIDEO
            6 -> ORIGIN_MODE
            7 -> AUTOWRAP
            25 -> CURSOR_ENABLED
            66 -> APPLICATION_KEYPAD
            1000 -> MOUSE_TRACKING_PRESS_RELEASE
            1002, 1003 -> MOUSE_TRACKING_BUTTON_EVENT
            1006 -> MOUSE_PROTOCOL_SGR
            2004 -> BRACKETED_PASTE
            else -> 0
        }
        if (flag != 0) {
            // The mouse tracking modes exclude each other
            if (on && (flag == MOUSE_TRACKING_PRESS_RELEASE || flag == MOUSE_TRACKING_BUTTON_EVENT)) {
                // Setting one tracking mode clears the other, so 1000 followed by 1002 leaves only
                // button-event tracking.
                modeFlags = modeFlags and (MOUSE_TRACKING_PRESS_RELEASE or MOUSE_TRACKING_BUTTON_EVENT).inv()
            }
            modeFlags = if (on) modeFlags or flag else modeFlags and flag.inv()
            // DECOM homes the cursor both when set and when reset.
            if (flag == ORIGIN_MODE) setCursorPosition(0, 0)
            return
        }
        when (mode) {
            // All three switch buffers. They differ in when they clear the screen and in whether
            // they save the cursor.
            47, 1047, 1049 -> {
                // Asking for the buffer already shown does nothing, so a repeated 1049h never
                // overwrites the saved cursor.
                if (on == (screen === altScreen)) return
                if (on) {
                    // Saves while the main screen is still shown, so savedMain is used;
                    // restoreCursor runs after switching back and reads the same slot.
                    if (mode == 1049) saveCursor()
                    screen = altScreen
                    // 1049 clears the alternate screen on entry, 1047 on exit, and 47 never clears
                    // it, so its old contents show again.
                    if (mode == 1049) screen.blockSet(0, 0, columns, rows, ' '.code, blankStyle())
                } else {
                    if (mode == 1047) screen.blockSet(0, 0, columns, rows, ' '.code, blankStyle())
                    screen = mainScreen
                    if (mode == 1049) restoreCursor()
                }
            }
            // Saves or restores only the cursor, in the slot of the buffer now shown.
            1048 -> if (on) saveCursor() else restoreCursor()
        }
    }

    private fun selectGraphicRendition() {
        // A bare CSI m reads params[0], which is 0, and so resets the pen.
        if (paramCount == 0) paramCount = 1
        var i = 0
        while (i < paramCount) {
            val code = params[i]
            when (code) {
                0 -> {
                    foreColor = TextStyle.COLOR_INDEX_FOREGROUND
                    backColor = TextStyle.COLOR_INDEX_BACKGROUND
                    effect = 0
                }
                1 -> effect = effect or TextStyle.BOLD
                2 -> effect = effect or TextStyle.DIM
                3 -> effect = effect or TextStyle.ITALIC
                4 -> effect = effect or TextStyle.UNDERLINE
                5 -> effect = effect or TextStyle.BLINK
                7 -> effect = effect or TextStyle.INVERSE
                8 -> effect = effect or TextStyle.INVISIBLE
                9 -> effect = effect or TextStyle.STRIKETHROUGH
                // SGR 22 clears both bold and dim.
                22 -> effect = effect and (TextStyle.BOLD or TextStyle.DIM).inv()
                23 -> effect = effect and TextStyle.ITALIC.inv()
                24 -> effect = effect and TextStyle.UNDERLINE.inv()
                25 -> effect = effect and TextStyle.BLINK.inv()
                27 -> effect = effect and TextStyle.INVERSE.inv()
                28 -> effect = effect and TextStyle.INVISIBLE.inv()
                29 -> effect = effect and TextStyle.STRIKETHROUGH.inv()
                in 30..37 -> foreColor = code - 30
                39 -> foreColor = TextStyle.COLOR_INDEX_FOREGROUND
                in 40..47 -> backColor = code - 40
                49 -> backColor = TextStyle.COLOR_INDEX_BACKGROUND
                in 90..97 -> foreColor = code - 90 + 8
                in 100..107 -> backColor = code - 100 + 8
                // Extended colour: 5;n picks palette index n, and 2;r;g;b gives truecolour,
                // skipping the parameters used. For example, 38;2;255;128;0 sets foreground
                // TRUECOLOR or 0xFF8000. With too few parameters nothing changes for this code,
                // and the loop goes on with the next one.
                38, 48 -> {
                    var color = -1
                    if (i + 2 < paramCount && params[i + 1] == 5) {
                        color = params[i + 2].coerceIn(0, 255)
                        i += 2
                    } else if (i + 4 < paramCount && params[i + 1] == 2) {
                        val r = params[i + 2].coerceIn(0, 255)
                        val g = params[i + 3].coerceIn(0, 255)
                        val b = params[i + 4].coerceIn(0, 255)
                        color = TextStyle.TRUECOLOR or (r shl 16) or (g shl 8) or b
                        i += 4
                    }
                    if (color >= 0) {
                        if (code == 38) foreColor = color else backColor = color
                    }
                }
            }
            // Moves past the code itself; the extra parameters of 38/48 were already skipped
            // above.
            i++
        }
    }

    /**
     * Works in order: translate, do any pending wrap, shift for insert mode, write the cell, then
     * advance.
     */
    private fun printCodePoint(codePoint: Int) {
        val cp = if (useLineDrawing) lineDrawing(codePoint) else codePoint
        lastPrintedCodePoint = cp
        val autoWrap = isModeSet(AUTOWRAP)
        // On 80 columns, the 80th character sets the flag at column 79, and the 81st first marks
        // the row as wrapped, then goes to the left margin of the next row, scrolling if needed.
        if (aboutToAutoWrap && autoWrap) {
            // The flag goes on the row being left, since that row's text continues below.
            screen.row(cursorRow).lineWrap = true
            cursorCol = leftMargin
            lineFeed()
        }
        // Insert mode shifts the rest of the row right by one within the right margin, and the
        // cell at the margin is lost.
        if (insertMode && cursorCol < rightMargin - 1) {
            screen.blockCopy(cursorCol, cursorRow, rightMargin - cursorCol - 1, 1, cursorCol + 1, cursorRow)
        }
        screen.setChar(cursorCol, cursorRow, cp, currentStyle())
        // At the last column the cursor stays put. Without autowrap no flag is set, so the next
        // character overwrites the same cell.
        if (cursorCol >= rightMargin - 1) {
            aboutToAutoWrap = autoWrap
        } else {
            cursorCol++
            aboutToAutoWrap = false
        }
    }

    private fun lineFeed() {
        aboutToAutoWrap = false
        // Only the bottom margin scrolls; below the region the cursor moves down until the last
        // row and then stays there.
        if (cursorRow == bottomMargin - 1) {
            scrollUp()
        } else if (cursorRow < rows - 1) {
            cursorRow++
        }
    }

    /** Moves the scroll region's text up a row, the top row into the transcript when it can. */
    private fun scrollUp() {
        // The counter grows only when the buffer reports that a row went into the transcript.
        if (screen.scrollDownOneLine(topMargin, bottomMargin, blankStyle())) scrollCounter++
    }

    /** Moves the scroll region's text down a row, blanking its top row. */
    private fun scrollDown() {
        // Copies rows topMargin..bottomMargin-2 one row down; with the region 0..24 that is rows
        // 0..22 onto 1..23, and the bottom row is lost.
        screen.blockCopy(0, topMargin, columns, bottomMargin - topMargin - 1, 0, topMargin + 1)
        screen.blockSet(0, topMargin, columns, 1, ' '.code, blankStyle())
    }

    private fun reverseIndex() {
        aboutToAutoWrap = false
        // At the top margin the region scrolls down; elsewhere the cursor moves up, stopping at
        // row 0.
        if (cursorRow == topMargin) scrollDown() else if (cursorRow > 0) cursorRow--
    }

    /**
     * Passes count stops to the right; with none left it reaches the last column, and the result
     * is then clamped to rightMargin - 1. From column 3, count 1 gives 8 and count 2 gives 16.
     */
    private fun nextTabStop(count: Int): Int {
        var n = count
        var col = cursorCol
        while (n > 0 && col < columns - 1) {
            col++
            if (tabStops[col]) n--
        }
        return minOf(col, rightMargin - 1)
    }

    private fun setCursorRow(row: Int) {
        // Clamped to the whole screen, not the margins.
        cursorRow = row.coerceIn(0, rows - 1)
        aboutToAutoWrap = false
    }

    private fun setCursorCol(col: Int) {
        // Clamped to the whole screen, not the margins.
        cursorCol = col.coerceIn(0, columns - 1)
        aboutToAutoWrap = false
    }

    /**
     * Takes 0-based values. In origin mode the row counts from topMargin and stays inside the
     * region: with margins 5..15, row 20 gives 25, clamped to 14. The column is never offset by
     * leftMargin.
     */
    private fun setCursorPosition(col: Int, row: Int) {
        val origin = isModeSet(ORIGIN_MODE)
        val top = if (origin) topMargin else 0
        val bottom = if (origin) bottomMargin else rows
        cursorRow = (top + row).coerceIn(top, bottom - 1)
        cursorCol = col.coerceIn(0, columns - 1)
        aboutToAutoWrap = false
    }

    private fun saveCursor() {
        // The slot follows the buffer now shown.
        val saved = if (screen === altScreen) savedAlt else savedMain
        saved.row = cursorRow
        saved.col = cursorCol
        saved.foreColor = foreColor
        saved.backColor = backColor
        saved.effect = effect
        saved.modeFlags = modeFlags
        saved.useLineDrawing = useLineDrawing
    }

    private fun restoreCursor() {
        val saved = if (screen === altScreen) savedAlt else savedMain
        // Clamped again because the saved row or column may exceed the current size.
        cursorRow = saved.row.coerceIn(0, rows - 1)
        cursorCol = saved.col.coerceIn(0, columns - 1)
        foreColor = saved.foreColor
        backColor = saved.backColor
        effect = saved.effect
        // Of the saved mode bits only origin and autowrap come back; mouse, paste and
        // cursor-visibility bits keep their current values.
        val kept = ORIGIN_MODE or AUTOWRAP
        modeFlags = (modeFlags and kept.inv()) or (saved.modeFlags and kept)
        useLineDrawing = saved.useLineDrawing
        aboutToAutoWrap = false
    }

    private fun softReset() {
        // Clears origin mode and the application cursor and keypad modes, and forces autowrap on
        // and the cursor shown; other bits stay. Cursor position, screen contents, tab stops and
        // the buffer on display are not touched.
        modeFlags = (modeFlags and (AUTOWRAP or ORIGIN_MODE or APPLICATION_CURSOR_KEYS or APPLICATION_KEYPAD).inv()) or AUTOWRAP or CURSOR_ENABLED
        insertMode = false
        topMargin = 0
        bottomMargin = rows
        leftMargin = 0
        rightMargin = columns
        foreColor = TextStyle.COLOR_INDEX_FOREGROUND
        backColor = TextStyle.COLOR_INDEX_BACKGROUND
        effect = 0
        useLineDrawing = false
    }

    private fun reset() {
        softReset()
        // Runs after softReset and replaces every mode bit, so mouse tracking and bracketed paste
        // are off too.
        modeFlags = AUTOWRAP or CURSOR_ENABLED
        screen = mainScreen
        screen.clearTranscript()
        // Clears with TextStyle.NORMAL rather than the pen, since the pen was just reset anyway.
        screen.blockSet(0, 0, columns, rows, ' '.code, TextStyle.NORMAL)
        altScreen.blockSet(0, 0, columns, rows, ' '.code, TextStyle.NORMAL)
        // Rebuilt at the current width, with the same every-8 pattern as at construction.
        tabStops = BooleanArray(columns) { (it and 7) == 0 && it != 0 }
        cursorRow = 0
        cursorCol = 0
        aboutToAutoWrap = false
        cursorStyle = client?.cursorStyle ?: CursorStyle.Block
        // Copies the defaults in place, because colors is a val.
        colors.indices.forEach { colors[it] = TerminalColors.DEFAULT[it] }
    }

    private fun currentStyle(): Long = TextStyle.encode(foreColor, backColor, effect)

    /**
     * Erased cells keep the pen colours but no effects, so an erase under a red underlined pen
     * gives red blanks without underline.
     */
    private fun blankStyle(): Long = TextStyle.encode(foreColor, backColor, 0)

    /**
     * When G0 is line drawing, these letters map to box-drawing and symbol code points, such as
     * 'q' to U+2500 and 'x' to U+2502; any other character passes through unchanged.
     */
    private fun lineDrawing(cp: Int): Int = when (cp.toChar()) {
        'j' -> 0x2518
        'k' -> 0x2510
        'l' -> 0x250C
        'm' -> 0x2514
        'n' -> 0x253C
        'q' -> 0x2500
        't' -> 0x251C
        'u' -> 0x2524
        'v' -> 0x2534
        'w' -> 0x252C
        'x' -> 0x2502
        'a' -> 0x2592
        '`' -> 0x25C6
        '~' -> 0x00B7
        else -> cp
    }

    companion object {
        /**
         * The default number of transcript rows kept above the main screen.
         */
        const val DEFAULT_TRANSCRIPT_ROWS = 2000

        /** DECSET 1: cursor keys send ESC O x. */
        const val APPLICATION_CURSOR_KEYS = 1
        /**
         * Each mode is one bit of modeFlags, tested with isModeSet.
         */
        const val REVERSE_VIDEO = 1 shl 1
        /**
         * DECSET 6: cursor addressing is relative to the scroll region.
         */
        const val ORIGIN_MODE = 1 shl 2
        const val AUTOWRAP = 1 shl 3
        const val CURSOR_ENABLED = 1 shl 4
        /** DECSET 66 / ESC =: the keypad sends application codes. */
        const val APPLICATION_KEYPAD = 1 shl 5
        /** DECSET 1000: report presses and releases. */
        const val MOUSE_TRACKING_PRESS_RELEASE = 1 shl 6
        /** DECSET 1002/1003: also report motion. */
        const val MOUSE_TRACKING_BUTTON_EVENT = 1 shl 7
        /** DECSET 1006: SGR mouse encoding. */
        const val MOUSE_PROTOCOL_SGR = 1 shl 9
        /** DECSET 2004. */
        const val BRACKETED_PASTE = 1 shl 10

        /**
         * The most CSI parameters kept; later ones are dropped.
         */
        private const val MAX_PARAMS = 32
        /**
         * Emitted for malformed or out-of-range UTF-8.
         */
        private const val REPLACEMENT_CHAR = 0xFFFD

        private const val STATE_GROUND = 0
        private const val STATE_ESCAPE = 1
        /**
         * Waits for the single character after an ESC intermediate.
         */
        private const val STATE_ESCAPE_INTERMEDIATE = 2
        private const val STATE_CSI = 3
        private const val STATE_OSC = 4
        /**
         * The _ESC states mean an ESC was seen inside a string; a following '\' ends the string,
         * and anything else ends it and starts a new escape.
         */
        private const val STATE_OSC_ESC = 5
        private const val STATE_IGNORE_STRING = 6
        private const val STATE_IGNORE_STRING_ESC = 7
    }
}
