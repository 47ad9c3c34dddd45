package com.telmevel.terminal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.telmevel.terminal.ScreenEvent
import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The view's state for one session; translates scroll, mouse and key input into bytes written to
 * the session.
 */
class TerminalState(
    val session: TerminalSession,
    val client: TerminalClient,
    val enableKeyLogging: Boolean,
) {
    val screenEvents: Flow<ScreenEvent> = session.events

    var metrics: FontMetrics = FontMetrics(0, 0, 0f, 0)
    var layoutCoordinates: LayoutCoordinates? = null
    var size: IntSize = IntSize.Zero

    /** Scrollback offset in rows, kept between minus the transcript size and 0. */
    val topRow: MutableIntState = mutableIntStateOf(0)
    val scrollRemainder: MutableFloatState = mutableFloatStateOf(0f)
    val scrolledWithFinger: MutableState<Boolean> = mutableStateOf(false)
    val scaleFactor: MutableFloatState = mutableFloatStateOf(1f)
    val isSelectingText: MutableState<Boolean> = mutableStateOf(false)

    val selY1: MutableIntState = mutableIntStateOf(-1)
    val selY2: MutableIntState = mutableIntStateOf(-1)
    val selX1: MutableIntState = mutableIntStateOf(-1)
    val selX2: MutableIntState = mutableIntStateOf(-1)

    /** Read by the renderer, so bumping it redraws. */
    val redraw: MutableIntState = mutableIntStateOf(0)

    /** Cell column of the last wheel event, reused by wheel events with the same timestamp. */
    private var wheelX = -1

    /** Cell row of the last wheel event, reused by wheel events with the same timestamp. */
    private var wheelY = -1

    /** Timestamp of the last wheel event. */
    private var lastWheelTimestamp = -1L

    fun invalidate() {
        redraw.intValue++
    }

    /**
     * Scrolls by [scrollLines] steps (negative scrolls up): as wheel events while the terminal
     * tracks the mouse, otherwise through the scrollback offset, or on the alt screen as cursor
     * keys.
     */
    fun repeatScroll(scrollLines: Int, position: Offset, upTimeMillis: Long, metrics: FontMetrics) {
        val emulator = session.emulator ?: return

        val up = scrollLines < 0

        for (j in 0 until abs(scrollLines)) {
            if (emulator.isMouseTrackingActive()) {
                // 64 and 65 are the xterm wheel-up and wheel-down button codes.
                val button = if (up) 64 else 65
                sendMouseEventCode(position, upTimeMillis, metrics, button, true)
            } else if (!emulator.isAlternateScreenActive()) {
                // Outside the alt screen, a step moves the scrollback offset by one row, clamped
                // to [-transcriptRows, 0].
                val historyTop = -emulator.screen.activeTranscriptRows
                topRow.intValue = min(0, max(historyTop, topRow.intValue + (if (up) -1 else 1)))
            } else {
                // On the alt screen, each step is a cursor key for the program.
                handleKeyCode(
                    if (up) android.view.KeyEvent.KEYCODE_DPAD_UP else android.view.KeyEvent.KEYCODE_DPAD_DOWN,
                    shift = false,
                    alt = false,
                    ctrl = false,
                )
            }
        }
        invalidate()
    }

    /**
     * Sends a key without a character (arrows, function keys, Enter ...) as the emulator encodes it.
     * Returns false for keys that have no such code.
     */
    fun handleKeyCode(keyCode: Int, shift: Boolean, alt: Boolean, ctrl: Boolean): Boolean {
        val emulator = session.emulator ?: return false
        val code = com.telmevel.terminal.emulator.KeyHandler.getCode(
            keyCode,
            shift,
            alt || client.isAltActive,
            ctrl || client.isCtrlActive,
            emulator.isModeSet(TerminalEmulator.APPLICATION_CURSOR_KEYS),
            emulator.isModeSet(TerminalEmulator.APPLICATION_KEYPAD),
        ) ?: return false
        emulator.inputActive.value = true
        session.write(code)
        return true
    }

    /**
     * Applies the modifier mapping to a code point, encodes it as UTF-8 (prefixed with ESC
     * when requested) and writes it to the session.
     */
    fun sendKey(key: Int, code0: Int, appKeypad: Boolean, metaPrefix: Boolean) {
        val emulator = session.emulator
        emulator?.inputActive?.value = true

        val keypad = appKeypad || client.isCtrlActive
        val leftAlt = metaPrefix || client.isAltActive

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
            if (key > 0) {
                when (code) {
                    710 -> finalCode = 94
                    715 -> finalCode = 96
                    732 -> finalCode = 126
                    else -> finalCode = code
                }
            }

            val buffer = session.outputBuffer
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

                TerminalSession.writeBytes(session, buffer, bufferPos)
            } else {
                client.logInfo("Terminal", "Invalid code point: $finalCode")
            }
        }
    }

    /**
     * Sends a mouse event to the terminal output in the format requested by the application.
     */
    fun sendMouseEventCode(
        position: Offset,
        upTimeMillis: Long,
        metrics: FontMetrics,
        button: Int,
        pressed: Boolean,
    ) {
        // Cells are 1-based. x 25 with cellWidth 10 gives column 3.
        var x = (position.x / metrics.fontWidth).toInt() + 1
        var y = (position.y / metrics.fontHeight).toInt() + 1

        if (pressed && (button == 65 || button == 64)) {
            // Wheel presses sharing a timestamp reuse the first event's cell, so every step of one
            // repeatScroll lands on the same cell.
            if (lastWheelTimestamp == upTimeMillis) {
                x = wheelX
                y = wheelY
            } else {
                lastWheelTimestamp = upTimeMillis
                wheelX = x
                wheelY = y
            }
        }

        val emulator = session.emulator
        if (emulator != null) {
            val target = emulator.session
            val clampedX = x.coerceAtLeast(1).coerceAtMost(emulator.columns)
            val clampedY = y.coerceAtLeast(1).coerceAtMost(emulator.rows)
            var code = button

            // Events with code 32 are dropped unless motion is reported.
            if (code == 32 && !emulator.isModeSet(TerminalEmulator.MOUSE_TRACKING_BUTTON_EVENT)) {
                return
            }

            // Produces ESC [ < code;x;y, ending in M for press and m for release.
            if (emulator.isModeSet(TerminalEmulator.MOUSE_PROTOCOL_SGR)) {
                val s =
                    "\u001b[<" + code + ";" + clampedX + ";" + clampedY + (if (pressed) 'M' else 'm')
                val bs = s.toByteArray(Charsets.UTF_8)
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

@Composable
fun rememberTerminalState(
    shell: String,
    cwd: String,
    args: List<String>,
    env: Map<String, String>,
    sessionClient: TerminalSessionClient,
    client: TerminalClient,
    enableKeyLogging: Boolean,
): TerminalState {
    val session = remember(shell, cwd, args, env, sessionClient) {
        TerminalSession(shell, cwd, args, env.map { (key, value) -> "$key=$value" }, sessionClient)
    }
    return rememberTerminalState(session, client, enableKeyLogging)
}

@Composable
fun rememberTerminalState(
    session: TerminalSession,
    client: TerminalClient,
    enableKeyLogging: Boolean,
): TerminalState {
    // The state is recreated whenever the session changes.
    return remember(session, client, enableKeyLogging) { TerminalState(session, client, enableKeyLogging) }
}
