/*
 * Runs the terminal end to end as the program reaches it. It starts MainActivity with storage and
 * the disclaimer prepared, opens Terminal from the menu, waits through setup to the username
 * prompt and creates a session. It then waits until the emulator's screen ends with that user's
 * prompt, types exit and waits until both the page and the last session are gone. Every poll first
 * drains the main looper, because shell output arrives there. After each test, the @After hook
 * closes all sessions in the shared SessionManager and closes this instance's BootstrapServer.
 */
package com.telmevel.ui.page.terminal

import android.Manifest
import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import com.telmevel.DisclaimerManager
import com.telmevel.KlyxApplication
import com.telmevel.MainActivity
import com.telmevel.StartedTest
import com.telmevel.terminal.BootstrapServer
import com.telmevel.terminal.SessionManager
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

/**
 * The terminal as the program reaches it from the main page's menu (MainActivityTest: from the notification's tap).
 * (Native graphics, like TerminalPageTest, in whose JVM it runs: the painter measures real glyphs.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalFromStartTest : StartedTest() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A server is built along with each test instance and closed in closeSessions.
     */
    private val server = BootstrapServer()

    @After
    fun closeSessions() {
        // SessionManager is shared, so any session left open here would remain for later tests.
        SessionManager.sessions.value.keys.forEach(SessionManager::closeSession)
        server.close()
    }

    // The pty reader hands output to the main looper from its own thread.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Finds no nodes, rather than failing, while the text is absent, so it can be polled.
     */
    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The "New session" button marks the terminal page, so its absence means the page was left.
     */
    private fun onTerminalPage() = compose.onAllNodesWithContentDescription("New session").fetchSemanticsNodes().isNotEmpty()

    private fun waitForPrompt(user: String) = waitFor {
        val emulator = SessionManager.sessions.value[SessionManager.currentSessionId]?.emulator
        // Reads the whole screen from cell 0,0 to the last column and row and trims trailing
        // blanks before comparing. For example, user "x" must end with "x@klyx:~#". This is false
        // while there is no current session or emulator.
        emulator?.screen?.getSelectedText(0, 0, emulator.columns - 1, emulator.rows - 1)?.trimEnd()?.endsWith("$user@klyx:~#") == true
    }

    @Test
    fun theMenuOpensTheTerminalWhichSetsUpRunsAShellAndGoesBackWhenItEnds() {
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        DisclaimerManager.accept(application.app)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Terminal").performClick()
        compose.onNodeWithText("Setting up the terminal environment").assertExists()
        waitForText("Enter your username")
        compose.onNodeWithText("Enter your username").performTextInput("erin")
        compose.onNodeWithText("Create Session").performClick()
        waitForPrompt("erin")

        // The keys spell the command exit, followed by Enter.
        compose.onRoot().performKeyInput { for (key in listOf(Key.E, Key.X, Key.I, Key.T, Key.Enter)) pressKey(key) }
        // Both must hold: the page is gone and no session remains.
        waitFor { !onTerminalPage() && SessionManager.sessions.value.isEmpty() }
    }
}
