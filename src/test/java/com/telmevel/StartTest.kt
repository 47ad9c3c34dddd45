/*
 * Checks what starting KlyxApplication leaves behind: a Koin container with the app's definitions,
 * a CrashHandler as the default uncaught-exception handler, and an activity held as current.
 * StartedTest's @After puts that process-wide state back after every test method. This matters
 * because each method starts from a newly created application, whose start runs Koin again.
 * StartTest's methods then check the container, drive an error through the crash screen, and show
 * and destroy TestActivity.
 */
package com.telmevel

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import arrow.core.None
import com.telmevel.activities.CrashActivity
import com.telmevel.activities.CrashHandler
import com.telmevel.core.ContextHolder
import com.telmevel.core.Notifier
import com.telmevel.core.app.App
import com.telmevel.core.event.EventBusHolder
import com.telmevel.core.event.EventBusProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Stops what the start leaves process-wide: the DI container, the crash handler, the current activity.
 */
abstract class StartedTest {
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stopStart() {
        // Without this, the next start would throw KoinApplicationAlreadyStartedException, as the
        // first test shows for a second onCreate.
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // Leaves no current activity behind, so later tests start with none.
        ContextHolder.setCurrentActivity(None)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = KlyxApplication::class)
class StartTest : StartedTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun applicationStartsItsContainerOnceWithTheAppsDefinitions() {
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        val koin = GlobalContext.get()
        // The container hands out the application's own App, and the application itself as
        // Context, so both are the same instances the application holds.
        assertSame(application.app, koin.get<App>())
        assertSame(application, koin.get<Context>())
        // Only checks that a Notifier resolves; Koin's get throws if a definition it needs is
        // missing.
        koin.get<Notifier>()
        // Two calls give the same bus, as the container gives the same EventBusHolder, so each
        // keeps one instance.
        assertSame(EventBusProvider.getBus(), EventBusProvider.getBus())
        assertSame(application.app.container.get<EventBusHolder>(), application.app.container.get<EventBusHolder>())
        application.app.container.get<ActivityTracker>()
        // The start has replaced the default handler; the crash test below relies on that.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)

        // A second onCreate tries to start Koin again and must fail with Koin's own exception and
        // message.
        val second = runCatching { application.onCreate() }.exceptionOrNull()
        assertTrue(second is KoinApplicationAlreadyStartedException)
        assertEquals("A Koin Application has already been started", second!!.message)
    }

    @Test
    fun anErrorOnTheMainThreadShowsTheCrashReportWhoseActionsWork() {
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        // What the runtime does with an error no code catches on the main thread: it hands it to
        // the default handler.
        val error = runCatching {
            // The posted block throws when the looper runs it, and idle() passes that throwable
            // back to the caller, so runCatching captures the same error the handler should see.
            Handler(Looper.getMainLooper()).post { error("boom") }
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()!!
        // Hands the error to whichever handler the start installed, naming the main thread, as the
        // runtime would.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, error)

        // The handler starts CrashActivity through the application. Building the activity from
        // that same intent shows the report the intent carries.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)
        val crash = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        // The report shows the thread's name, the exception with its message, and a frame from
        // this test class, where error() was called.
        compose.onNodeWithText("Thread: ${Looper.getMainLooper().thread.name}", substring = true).assertExists()
        compose.onNodeWithText("java.lang.IllegalStateException: boom", substring = true).assertExists()
        compose.onNodeWithText("at com.telmevel.StartTest", substring = true).assertExists()

        // Copying puts the report on the clipboard and confirms with a toast.
        compose.onNodeWithContentDescription("Copy to Clipboard").performClick()
        val clipboard = application.getSystemService(ClipboardManager::class.java)!!
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("IllegalStateException: boom"))
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // The bug-report button starts an ACTION_VIEW intent from the crash activity.
        compose.onNodeWithText("BUG REPORT").performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(crash).nextStartedActivity.action)

        compose.onNodeWithContentDescription("Exit App").performClick()
        assertTrue(crash.isFinishing)
    }

    @Test
    fun testActivityShowsTheTestScreen() {
        // Its frame counter never rests, so the clock moves only when asked.
        compose.mainClock.autoAdvance = false
        // setup() runs create, start and resume, so the activity becomes the current one until it
        // is destroyed.
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        compose.onNodeWithText("Save").assertExists()
        compose.onNodeWithText("Load").assertExists()
        // Once destroyed it is no longer the current activity.
        controller.pause().stop().destroy()
        assertNull(ContextHolder.currentActivityOrNull())
    }
}
