/*
 * Tests the terminal page on its own, inside a compose rule, with Koin providing only the
 * application Context. Sessions live in the shared SessionManager. Each test creates one through
 * the username prompt, sends hardware keys with `type`, and polls the emulator's screen text with
 * `waitForScreen`. `size` and `showSettings` are Compose state, so a test can resize the box or
 * swap to the settings page in the middle of a run. After each test, tearDown closes all sessions
 * and waits until none remain, then closes the server and stops Koin.
 */
package com.telmevel.ui.page.terminal

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.withKeyDown
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavBackStack
import androidx.test.core.app.ApplicationProvider
import com.telmevel.Navigator
import com.telmevel.Route
import com.telmevel.localNavigator
import com.telmevel.core.settings.CursorStyle
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.update
import com.telmevel.core.terminal.TerminalSetup
import com.telmevel.terminal.BootstrapServer
import com.telmevel.terminal.SessionManager
import com.telmevel.terminal.emulator.TerminalEmulator
import com.telmevel.terminal.emulator.CursorStyle as EmulatorCursorStyle
import com.telmevel.terminal.ui.TerminalPainter
import com.telmevel.ui.page.settings.terminal.TerminalSettingsContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalPageTest {
    @get:Rule
    val rule = createComposeRule()
    private lateinit var server: BootstrapServer
    /**
     * Assigning a new size recomposes the Box with those dimensions, which is how the resize test
     * changes the view.
     */
    private var size by mutableStateOf(DpSize(360.dp, 640.dp))
    /**
     * Setting this to true replaces the terminal page with the settings page in the same Box.
     */
    private var showSettings by mutableStateOf(false)

    @Before
    fun setUp() {
        // Code that resolves Context through Koin gets the application context.
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        server = BootstrapServer()
    }

    @After
    fun tearDown() {
        try {
            SessionManager.sessions.value.keys.forEach(SessionManager::closeSession)
            waitFor { SessionManager.sessions.value.isEmpty() }
        } finally {
            server.close()
            stopKoin()
        }
    }

    private fun open(installed: Boolean) {
        // Installing before the content is set makes the page skip setup and start at the username
        // prompt.
        if (installed) runBlocking { TerminalSetup().install() }
        rule.setContent {
            MaterialTheme {
                Box(Modifier.size(size)) {
                    if (showSettings) TerminalSettingsContent(onBack = { showSettings = false })
                    else TerminalPageContent(onOpenSettings = { showSettings = true })
                }
            }
        }
    }

    /**
     * getValue throws when the current id has no session and `!!` throws without an emulator, so
     * this is read only once a session is on screen.
     */
    private val emulator: TerminalEmulator get() = SessionManager.sessions.value.getValue(SessionManager.currentSessionId).emulator!!

    private fun screen(): String = emulator.screen.getSelectedText(0, 0, emulator.columns - 1, emulator.rows - 1)

    /**
     * Runs the same polling as the start test, but a timeout is rethrown as an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) = try {
        // The pty reader hands output to the main looper from its own thread
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    } catch (e: Throwable) {
        // The error message adds the session ids and the screen text. runCatching covers the case
        // of no current session, where screen() throws.
        throw AssertionError("Sessions ${SessionManager.sessions.value.keys}, screen:\n" + runCatching { screen() }.getOrNull(), e)
    }

    private fun waitForScreen(condition: (String) -> Boolean) =
        waitFor { SessionManager.sessions.value[SessionManager.currentSessionId]?.emulator?.let { condition(screen()) } == true }

    private fun createSession(user: String) {
        waitFor { rule.onAllNodesWithText("Enter your username").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Enter your username").performTextInput(user)
        rule.onNodeWithText("Create Session").performClick()
    }

    /** Types letters, digits, spaces and '-' as hardware keys, then Enter. */
    private fun type(text: String) = rule.onRoot().performKeyInput {
        for (c in text) {
            pressKey(
                when (c) {
                    ' ' -> Key.Spacebar
                    '-' -> Key.Minus
                    in '0'..'9' -> Key(android.view.KeyEvent.KEYCODE_0 + (c - '0'))
                    else -> Key(android.view.KeyEvent.KEYCODE_A + (c - 'a'))
                }
            )
        }
        // Enter is always pressed, so type("") only presses Enter.
        pressKey(Key.Enter)
    }

    /** Long-presses the cell at [column], [row] of the terminal, which starts below the session tabs. */
    private fun longPressCell(column: Int, row: Int) {
        // The bottom of the "New session" button is taken as the top of the terminal grid.
        val top = rule.onNodeWithContentDescription("New session").fetchSemanticsNode().boundsInRoot.bottom
        // A painter built with the same 14sp monospace font gives the width and line height of one
        // cell.
        val painter = TerminalPainter(with(rule.density) { 14.sp.toPx() }, Typeface.MONOSPACE)
        rule.onRoot().performTouchInput {
            // Presses the middle of the cell. For column 1 and row 0, that is x = 1.5 × fontWidth
            // and y = top + 0.5 × fontLineSpacing.
            longClick(Offset((column + 0.5f) * painter.fontWidth, top + (row + 0.5f) * painter.fontLineSpacing))
        }
    }

    @Test
    fun firstOpenSetsUpThenTheShellGetsTypedAndExtraKeys() {
        open(installed = false)
        rule.onNodeWithText("Setting up the terminal environment").assertExists()
        // Before any session exists, the setup screen shows bootstrap progress.
        rule.onNodeWithText("Bootstrap (", substring = true).assertExists()
        createSession("alice")
        waitForScreen { it.trimEnd().endsWith("alice@klyx:~#") }
        type("echo hello")
        waitForScreen { "\nhello\n" in it }

        // The extra-keys row: keys as the emulator encodes them, Ctrl and Alt applied to the next key
        type("cat -v")
        // The ALT and CTRL clicks each change the key clicked after them.
        for (key in listOf("UP", "/", "ALT", "-", "CTRL", "/", "ESC")) rule.onNodeWithText(key).performClick()
        // Pressing Enter alone ends the line that cat reads.
        type("")
        // cat -v prints control bytes visibly, so the expected line is the encoded keys in the
        // order they were clicked.
        waitForScreen { "^[[A/^[-^_^[\n" in it }
        // Ctrl+C stops cat, and the prompt comes back.
        rule.onRoot().performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.C) } }
        waitForScreen { it.trimEnd().endsWith("alice@klyx:~#") }
    }

    @Test
    fun thePageBindsTheServiceOpensSettingsAndGoesBackWhenAllSessionsEnd() {
        runBlocking { TerminalSetup().install() }
        // The back stack holds Main under Terminal, so closing the terminal has somewhere to
        // return to.
        val navigator = Navigator(NavBackStack(Route.Main, Route.Terminal))
        rule.setContent {
            CompositionLocalProvider(localNavigator provides navigator) { MaterialTheme { TerminalPage() } }
        }
        val bound = shadowOf(ApplicationProvider.getApplicationContext<Application>()).boundServiceConnections
        // The page binds exactly one service connection.
        assertEquals(1, bound.size)
        // The settings icon: the one button without text on the prompt
        rule.onNode(hasClickAction() and !hasSetTextAction() and !hasText("Create Session")).performClick()
        assertEquals(Route.TerminalSettings, navigator.currentTopLevelRoute)
        // Navigating back returns from the settings route to the terminal page, where the username
        // prompt is.
        navigator.navigateBack()

        createSession("dave")
        waitForScreen { it.trimEnd().endsWith("dave@klyx:~#") }
        type("exit")
        // When the only session ends, the navigator goes back to Route.Main.
        waitFor { navigator.currentTopLevelRoute == Route.Main }
    }

    @Test
    fun selectCopyPasteScrollBackResizeAndZoom() {
        open(installed = true)
        // Installed: the second open goes straight to the prompt
        rule.onNodeWithText("Enter your username").assertExists()
        createSession("bob")
        waitForScreen { it.trimEnd().endsWith("bob@klyx:~#") }
        type("seq 100 199")
        // The prompt after the final number shows that seq has finished printing.
        waitForScreen { "199\nbob@klyx" in it }

        // Scroll back into the transcript, select a word there and copy it
        val top = screen().lines().first().toInt()
        // Swiping down moves the view up into the lines that have scrolled off the screen.
        rule.onRoot().performTouchInput { swipeDown(startY = height * 0.3f, endY = height * 0.7f) }
        rule.waitForIdle()
        // The press selects the word in the first visible row and shows the Copy action.
        longPressCell(1, 0)
        rule.onNodeWithText("Copy").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        val copied = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.toInt() in 100 until top)

        // Paste goes to the shell's input
        longPressCell(0, 0)
        rule.onNodeWithText("Paste").performClick()
        // The pasted text appears after the prompt as unsent input.
        waitForScreen { it.trimEnd().endsWith("bob@klyx:~# $copied") }
        // Enter sends that pasted number as a command line, which clears the input before the next
        // test step.
        type("")

        // Resizing the view resizes the pty
        size = DpSize(300.dp, 500.dp)
        type("stty size")
        // stty reports the pty's rows and columns, which must match the emulator after the Box
        // shrinks.
        waitForScreen { "\n${emulator.rows} ${emulator.columns}\n" in it }
        val columns = emulator.columns
        // Pinch zoom makes the font larger: fewer columns
        rule.onRoot().performTouchInput {
            // The two fingers start 40 px apart and end 200 px apart around the centre, which
            // spreads them and zooms in.
            pinch(center - Offset(20f, 0f), center - Offset(100f, 0f), center + Offset(20f, 0f), center + Offset(100f, 0f))
        }
        waitFor { emulator.columns < columns }
    }

    @Test
    fun sessionsSwitchCloseAndFollowTheSettings() {
        open(installed = true)
        createSession("carol")
        waitForScreen { it.trimEnd().endsWith("carol@klyx:~#") }
        // A session made with default settings uses the block cursor.
        assertEquals(EmulatorCursorStyle.Block, emulator.cursorStyle)

        // Settings: cursor style and open as root, saved, for the sessions made after
        showSettings = true
        rule.onNodeWithText("Cursor Style").performClick()
        rule.onNodeWithText("Bar").performClick()
        rule.onNodeWithText("Open as root").performClick()
        assertEquals(CursorStyle.Bar, SettingsManager.settings.value.terminal.cursorStyle)
        assertTrue(SettingsManager.settings.value.terminal.openAsRoot)
        showSettings = false

        rule.onNodeWithContentDescription("New session").performClick()
        // With open as root on, the new session is created without a username and its prompt is
        // root's.
        rule.onNodeWithText("Create Session").performClick()
        waitForScreen { it.trimEnd().endsWith("root@klyx:~#") }
        assertEquals(EmulatorCursorStyle.Bar, emulator.cursorStyle)
        assertEquals(2, SessionManager.sessions.value.size)

        // Switch by tab, close by tab
        rule.onNodeWithText("1: sh").performClick()
        waitForScreen { it.trimEnd().endsWith("carol@klyx:~#") }
        rule.onNodeWithContentDescription("Close session 1").performClick()
        waitFor { SessionManager.sessions.value.size == 1 }
        // Closing session 1 leaves the root session as the current one.
        waitForScreen { it.trimEnd().endsWith("root@klyx:~#") }
        // The settings manager is shared, so the cursor style and open as root are put back for
        // later tests.
        SettingsManager.settings.value.terminal.update { copy(cursorStyle = CursorStyle.Block, openAsRoot = false) }
    }
}
