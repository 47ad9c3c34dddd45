package com.telmevel

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.event.EventBus
import com.telmevel.core.io.Paths
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.project.ProjectViewModel
import com.telmevel.tab.FileTab
import com.telmevel.ui.event.TerminalNotificationTapEvent
import com.telmevel.viewmodel.EditorViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers

// Tall enough for the whole main menu.
@Config(application = KlyxApplication::class, qualifiers = "w400dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : StartedTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val application get() = ApplicationProvider.getApplicationContext<KlyxApplication>()

    @After
    fun resetSettings() = SettingsManager.updateSettings { AppSettings() }

    private fun start(intent: Intent? = null, granted: Boolean = true, accepted: Boolean = true): ActivityController<MainActivity> {
        // The device's shared storage; access to it is what the storage dialog asks for.
        ShadowEnvironment.addExternalDir("storage")
        if (granted) shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        if (accepted) DisclaimerManager.accept(application.app)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun text(value: String) = compose.onNodeWithText(value, substring = true)

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    @Test
    fun startShowsTheMainPageWithTheDisclaimerUntilAcceptedAndLoadsTheSettings() {
        File(Paths.configDir.toString(), "settings.json").apply { parentFile!!.mkdirs() }.writeText("{ \"font_scale\": 1.25 }")
        start(accepted = false)
        compose.waitUntil(5000) { SettingsManager.settings.value.fontScale == 1.25f }
        text("Klyx").assertExists()

        text("Disclaimer").assertExists()
        text("I agree").performClick()
        text("Disclaimer").assertDoesNotExist()
        GlobalContext.get().get<Notifier>().error("Saving failed")
        text("Saving failed").assertExists()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        text("Disclaimer").assertDoesNotExist()
    }
}
