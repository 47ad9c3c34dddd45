package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Translates scroll, mouse and key input into bytes written to a terminal session.
 */
class TerminalInputHandler(
    val settings: ModifierKeys,
    val writer: TerminalSession
) {
    val pendingEvents: EventFlow = writer.events

    val scrollState = StateFactory.mutableState(PackedPoint(0L))

    /** Scrollback offset in rows, kept between minus the history size and 0. */
    val scrollCounter = IntCell(0)

    val lastX = IntCell(-1)
    val lastY = IntCell(-1)
    val lastDownX = IntCell(-1)
    val lastDownY = IntCell(-1)

    val dragging = StateFactory.mutableState(false)

    val scale = FloatCell(1f)

    val active = StateFactory.mutableState(false)

    val offset = FloatCell(0f)

    /** Cell column of the last wheel event, reused by wheel events with the same timestamp. */
    val selectionStart = IntCell(-1)

    /** Cell row of the last wheel event, reused by wheel events with the same timestamp. */
    val selectionEnd = IntCell(-1)

    /** Timestamp of the last wheel event. */
    val lastTimestamp = LongCell(-1L)

    val hoverState = StateFactory.mutableState(null)

    val inputChannel: EventFlow = EffectRunner.sharedFlow(0, 1, null, 5)

    /**
     * Scrolls by [scrollLines] steps (negative scrolls up): as wheel events while the terminal
     * tracks the mouse, otherwise through the scrollback offset or a [ScrollStepAction].
     */
    suspend fun repeatScroll(scrollLines: Int, position: Long, timestamp: Long, cellMetrics: CellMetrics) {
        val buffer = writer.emulator ?: return

        val up = scrollLines < 0

        for (j in 0 until abs(scrollLines)) {
            if (buffer.isMouseTracking()) {
                // 64 and 65 are the xterm wheel-up and wheel-down button codes.
                val button = if (up) 64 else 65
                sendMouseEvent(position, timestamp, cellMetrics, button, true)
            } else {
                // Outside the alt screen, a step moves the scrollback offset by one row, clamped
                // to [-historyRows, 0]. With 100 history rows and an offset of -100, another step
                // up stays at -100.
                if (!ValueUtils.areEqual(buffer.screen, buffer.altScreen)) {
                    val historyTop = -buffer.screen.historyRows
                    val counter = scrollCounter
                    counter.set(min(0, max(historyTop, counter.get() + (if (up) -1 else 1))))
                } else {
                    // On the alt screen, each step goes through a ScrollStepAction instead of the
                    // offset.
                    val step = ScrollStepAction(this, up, null)
                    ValidityChecks.runScoped(step)
                }
            }
        }
    }

    /**
     * Applies the modifier mapping to a code point, encodes it as UTF-8 (prefixed with ESC
     * when requested) and writes it to the session.
     */
    suspend fun sendKey(key: Int, code0: Int, appKeypad: Boolean, metaPrefix: Boolean) {
        val emulator = writer.emulator
        emulator?.inputActive?.setValue(true)

        val keypad = appKeypad || settings.isCtrlActive()
        val leftAlt = metaPrefix || settings.isAltActive()

        var code = code0

        // Ctrl maps to ASCII control codes. 'a' and 'A' become 1, '2' and space become NUL, '3'
        // and '[' become ESC, and '8' becomes DEL.
        if (keypad) {
            when (code) {
                in 97..122 -> code -= 96
                in 65..90 -> code -= 64
                50, 32 -> code = 0
                51, 91 -> code = 27
                52, 92 -> code = 28
                53, 93 -> code = 29
                54, 94 -> code = 30
                55, 95, 47 -> code = 31
                56 -> code = 127
            }
        }

        // A negative code writes nothing.
        if (code > -1) {
            var finalCode = code
            // The modifier-letter accents U+02C6, U+02CB and U+02DC become ASCII ^, ` and ~.
            if (ValueUtils.compare(key, 0) > 0) {
                when (code) {
                    710 -> finalCode = 94
                    715 -> finalCode = 96
                    732 -> finalCode = 126
                    else -> finalCode = code
                }
            }

            val buffer = writer.outputBuffer
            // Only code points up to U+10FFFF outside the surrogate range D800–DFFF can be UTF-8
            // encoded. Others are reported and dropped.
            if (finalCode <= 1114111 && !(55296..57343).contains(finalCode)) {
                var bufferPos = 0
                // Alt or meta is sent as an ESC prefix. The buffer must hold 5 bytes: ESC plus at
                // most 4 UTF-8 bytes.
                if (leftAlt) buffer[bufferPos++] = 27.toByte()

                if (finalCode <= 127) {
                    buffer[bufferPos++] = finalCode.toByte()
                } else if (finalCode <= 2047) {
                    buffer[bufferPos++] = (192 or (finalCode shr 6)).toByte()
                    buffer[bufferPos++] = (128 or (finalCode and 63)).toByte()
                } else if (finalCode <= 65535) {
                    buffer[bufferPos++] = (224 or (finalCode shr 12)).toByte()
                    buffer[bufferPos++] = (128 or ((finalCode shr 6) and 63)).toByte()
                    buffer[bufferPos++] = (128 or (finalCode and 63)).toByte()
                } else {
                    buffer[bufferPos++] = (240 or (finalCode shr 18)).toByte()
                    buffer[bufferPos++] = (128 or ((finalCode shr 12) and 63)).toByte()
                    buffer[bufferPos++] = (128 or ((finalCode shr 6) and 63)).toByte()
                    buffer[bufferPos++] = (128 or (finalCode and 63)).toByte()
                }

                TerminalSession.writeBytes(writer, buffer, bufferPos)
            } else {
                ComposeDebug.fail(HashHelper.withPrefix(finalCode, "Invalid code point: "))
            }
        }
    }

    /**
     * Sends a mouse event to the terminal output in the format requested by the application.
     */
    suspend fun sendMouseEvent(
        position: Long,
        timestamp: Long,
        cellMetrics: CellMetrics,
        button: Int,
        pressed: Boolean
    ) {
        val cellWidth = cellMetrics.width
        val cellHeight = cellMetrics.height
        val originY = cellMetrics.top

        // position packs the x float bits in the high 32 bits and the y float bits in the low 32.
        val posX = Float.fromBits((position shr 32).toInt())
        val posY = Float.fromBits((position and 0xFFFFFFFFL).toInt())

        // Cells are 1-based. posX 25 with cellWidth 10 gives column 3.
        var x = (posX / cellWidth).toInt() + 1
        var y = ((posY - originY) / cellHeight).toInt() + 1

        if (pressed && (button == 65 || button == 64)) {
            // Wheel presses sharing a timestamp reuse the first event's cell, so every step of one
            // repeatScroll lands on the same cell.
            if (lastTimestamp.get() == timestamp) {
                x = selectionStart.get()
                y = selectionEnd.get()
            } else {
                lastTimestamp.set(timestamp)
                selectionStart.set(x)
                selectionEnd.set(y)
            }
        }

        val emulator = writer.emulator
        if (emulator != null) {
            val target = emulator.session
            val clampedX = x.coerceAtLeast(1).coerceAtMost(emulator.columns)
            val clampedY = y.coerceAtLeast(1).coerceAtMost(emulator.rows)
            var code = button

            // Events with code 32 are dropped unless mode 128 is set.
            if (code == 32 && !emulator.isModeSet(128)) {
                return
            }

            // Produces ESC [ < code;x;y, ending in M for press and m for release.
            if (emulator.isModeSet(512)) {
                val s =
                    "\u001b[<" + code + ";" + clampedX + ";" + clampedY + (if (pressed) 'M' else 'm')
                val bs = TextBytes.encode(s)
                TerminalSession.writeBytes(target, bs, bs.size)
            } else {
                // The legacy form cannot tell buttons apart on release, so release is sent as 3.
                if (!pressed) code = 3

                // Legacy coordinates take one byte offset by 32, so anything past 223 cannot be
                // sent and the event is dropped.
                if (clampedX > 223 || clampedY > 223) return

                val data = byteArrayOf(
                    27, 91, 77,
                    (code + 32).toByte(),
                    (clampedX + 32).toByte(),
                    (clampedY + 32).toByte()
                )
                TerminalSession.writeBytes(target, data, 6)
            }
        }
    }
}
