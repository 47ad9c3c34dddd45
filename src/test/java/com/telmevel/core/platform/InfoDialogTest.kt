/*
 * Starts a Koin container holding only the application Context for InfoDialog and stops it after
 * each test, so the next startKoin does not meet a running container. The test checks that one
 * button both copies build and platform info and dismisses the dialog.
 */
package com.telmevel.core.platform

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telmevel.ui.page.main.InfoDialog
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun copiesTheBuildAndPlatformInfo() {
        var dismissed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InfoDialog(onDismissRequest = { dismissed = true }) }

        // A single click must copy the info and call onDismissRequest, which sets the flag.
        compose.onNodeWithText("Copy and Close").performClick()
        // Lets the click's effects finish before the clipboard is read.
        compose.waitForIdle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(dismissed)
        val platform = currentPlatform()
        // The first line of the copied text is not checked. The second and third must match
        // currentPlatform(): version and device model, then OS and architecture, each joined by "
        // | ".
        assertEquals("Android ${platform.version} | ${platform.deviceModel}", text.lines()[1])
        assertEquals("Android | ${platform.architecture}", text.lines()[2])
    }
}
