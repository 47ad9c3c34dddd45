/*
 * Runs a real shell on a pty through TerminalSession and checks what reaches the emulator's
 * screen. The test resizes the terminal and sends keys through handleKeyEvent in normal and then
 * application cursor mode. It sends a mouse press through TerminalState, and cat -v echoes the
 * bytes that arrive. It ends with output written just before the shell exits. waitForScreen polls
 * screen text, transcript included, while idling the main looper, because output arrives on other
 * threads.
 */
package com.telmevel.terminal

import android.os.Looper
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_C
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_X
import android.view.KeyEvent.META_CTRL_LEFT_ON
import android.view.KeyEvent.META_CTRL_ON
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.ui.BaseTerminalClient
import com.telmevel.terminal.ui.FontMetrics
import com.telmevel.terminal.ui.TerminalState
import com.telmevel.terminal.ui.handleKeyEvent
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class TerminalSessionTest {
    /**
     * The session is built in init, after the linker property is set.
     */
    private val session: TerminalSession

    init {
        // This machine has no Android linker: env starts the shell in its place
        System.setProperty("klyx.terminal.linker", "/usr/bin/env")
        val home = Files.createTempDirectory("terminal").toString()
        // PS1 is set to "$ " so a fresh prompt is seen as text ending in "$".
        session = TerminalSession("/bin/sh", home, emptyList(), listOf("PATH=/usr/bin:/bin", "PS1=$ ", "HOME=$home"), null)
    }

    /**
     * Reading from -activeTranscriptRows includes lines that have scrolled off the screen.
     */
    private fun screenText(): String = session.emulator!!.screen.let { screen ->
        screen.getSelectedText(0, -screen.activeTranscriptRows, session.emulator!!.columns - 1, session.emulator!!.rows - 1)
    }

    private fun waitForScreen(condition: (String) -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition(screenText())) {
            check(System.currentTimeMillis() < deadline) { "Screen was:\n" + screenText() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The Android key event is wrapped in a Compose KeyEvent; only key-down events are made.
     */
    private fun key(keyCode: Int, metaState: Int = 0) =
        KeyEvent(android.view.KeyEvent(0, 0, ACTION_DOWN, keyCode, 0, metaState))

    @Test
    fun shellRunsOnThePtyAndGetsResizesKeysAndMouse() {
        session.updateSize(40, 10, 8, 16)
        // The empty quotes split the command text, so "hello" appears only as output. The printf
        // clears the screen before writing, so the wait passes only once the echoed command line
        // is gone and both words are shown.
        session.write("echo hel\"\"lo; printf '\\033[2J\\033[31mred\\033[Htop\\n'\r")
        waitForScreen { it.contains("top") && it.contains("red") && !it.contains("echo") }

        session.updateSize(50, 12, 8, 16)
        // stty size prints rows and then columns, so 12 rows by 50 columns reads "12 50".
        session.write("stty size\r")
        waitForScreen { it.contains("12 50") }

        // Keys go through the emulator's encoding: normal, then application cursor keys
        val state = TerminalState(session, BaseTerminalClient(), false)
        val scope = GlobalScope
        // cat -v prints control bytes visibly, so the escape byte shows as ^[.
        session.write("cat -v\r")
        waitForScreen { it.trimEnd().endsWith("cat -v") }
        handleKeyEvent(state, key(KEYCODE_DPAD_UP), scope)
        handleKeyEvent(state, key(KEYCODE_X), scope)
        handleKeyEvent(state, key(KEYCODE_ENTER), scope)
        // In normal cursor mode, Up is sent as ESC [ A, then x, and Enter ends the line.
        waitForScreen { it.contains("^[[Ax\n") }
        "\u001b[?1h\u001b[?1000h\u001b[?1006h".toByteArray().let { session.emulator!!.append(it, it.size) }
        handleKeyEvent(state, key(KEYCODE_DPAD_UP), scope)
        // With cells 8 by 16, x 17 falls in column 17 / 8 = 2 and y 20 in row 20 / 16 = 1. These
        // are reported one-based as ;3;2, and button 0 pressed gives ^[[<0;3;2M, after the ^[OA
        // from Up.
        state.sendMouseEventCode(Offset(17f, 20f), 0L, FontMetrics(8, 16, 12f, 4), 0, true)
        handleKeyEvent(state, key(KEYCODE_ENTER), scope)
        waitForScreen { it.contains("^[OA^[[<0;3;2M\n") }
        // Ctrl+C ends cat: the shell prompts again
        handleKeyEvent(state, key(KEYCODE_C, META_CTRL_ON or META_CTRL_LEFT_ON), scope)
        waitForScreen { it.trimEnd().endsWith("$") }
        // Output written just before the program exits still reaches the screen.
        session.write("seq 3000; exit\r")
        val deadline = System.currentTimeMillis() + 15_000
        // The loop waits for the shell to exit instead of waiting for screen text, so the
        // assertion below can check that the session ended.
        while (session.isRunning.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(screenText(), session.isRunning.value)
        // The last number must still appear after the exit, so output read before the process
        // ended is not dropped.
        waitForScreen { it.trimEnd().endsWith("\n3000") }
    }
}
