/*
 * Checks that the terminal service stays in the foreground while SessionManager holds a session
 * and stops once none is left. The test builds the service through Robolectric, then opens one
 * session and closes it. After each step it idles the main looper, so the service's queued
 * reactions run before the shadow's recorded notification and stop flags are read. Each test
 * starts a Koin module holding the application Context and stops it afterwards. The prefix's bin
 * folder is created at the start and the whole prefix is deleted at the end.
 */
package com.telmevel.platform.service

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.terminal.TerminalEnvironment
import com.telmevel.terminal.SessionManager
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TerminalServiceTest {
    @Before
    fun setUp() {
        // The service and SessionManager find the Context through Koin, so it must be registered
        // before the service is built.
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun runsInTheForegroundWhileSessionsLiveAndItsNotificationOpensTheTerminal() {
        // The bin folder under the environment prefix exists before any session is asked for.
        File(TerminalEnvironment.prefix, "bin").mkdirs()
        val client = object : TerminalSessionClient {
            override val cursorStyle = CursorStyle.Block
            override suspend fun onCopyTextToClipboard(session: TerminalSession, text: String) {}
            override suspend fun onPasteTextFromClipboard(session: TerminalSession) {}
        }
        val controller = Robolectric.buildService(TerminalService::class.java).create()
        val service = shadowOf(controller.get())
        // Idling runs the service's start-up work; with no session yet, it must not have posted a
        // foreground notification.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(service.lastForegroundNotification)

        // The id is read before the session is created, so the same id can be closed later.
        val id = SessionManager.nextSessionId
        runBlocking { SessionManager.getOrCreateSession(id, "alice", client) }
        shadowOf(Looper.getMainLooper()).idle()
        val notification = service.lastForegroundNotification
        // The content text counts the live sessions, so one session gives "1 session running".
        assertEquals("1 session running", shadowOf(notification).contentText)
        // savedIntent is the Intent inside the notification's PendingIntent; a tap must carry the
        // tap action to MainActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TerminalService.ACTION_NOTIFICATION_TAP, tap.action)
        assertEquals("com.telmevel.MainActivity", tap.component!!.className)
        // Started as well as bound, so it outlives the page
        assertEquals(TerminalService::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService.component!!.className)

        // A session that never started leaves at once; with none left the service stops
        SessionManager.closeSession(id)
        // The close reaches the service only after the main looper runs the queued update.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isForegroundStopped && service.isStoppedBySelf)
        // Later tests that install the environment find no prefix left over from this one.
        TerminalEnvironment.prefix.deleteRecursively()
    }
}
