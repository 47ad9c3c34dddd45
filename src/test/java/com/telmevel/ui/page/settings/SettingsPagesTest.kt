/*
 * Drives the settings pages through the running app under Robolectric. Each test starts
 * MainActivity with external storage and the disclaimer already prepared, waits for the main menu,
 * opens Settings and clicks down to one page. It then works the page's switches, dialogs, sliders
 * and pickers. After each action the test reads the shared SettingsManager state, so it checks
 * both what the screen shows and what the settings hold. The helpers `row`, `inDialog` and
 * `confirm` limit lookups to the page's forward list or to dialog content. The @After hook
 * restores default AppSettings and switches inspector info off, so every test starts from the
 * defaults.
 */
package com.telmevel.ui.page.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.telmevel.DisclaimerManager
import com.telmevel.KlyxApplication
import com.telmevel.MainActivity
import com.telmevel.StartedTest
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.SettingsChangeEvent
import com.telmevel.core.io.Paths
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.EditorFontFamily
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.MouseMode
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.theme.Appearance
import com.telmevel.core.theme.Contrast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

// The page's list (the notification overlay's lists run in reverse).
private val list = hasScrollToNodeAction() and
    /**
     * A node with no VerticalScrollAxisRange gives null here, and null is not equal to false. Such
     * a node, for example a horizontal scroller, therefore does not match, and neither does a
     * reversed list.
     */
    SemanticsMatcher("forward") { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.reverseScrolling == false }

/** Clicks a row of a lazy page, scrolled into the list (it may sit under the top bar). */
private fun ComposeTestRule.row(title: String) {
    // A lazy list only composes the rows near its viewport, so the row has to be scrolled into the
    // list before a text lookup can find it.
    onNode(list).performScrollToNode(hasText(title))
    // Running the OnClick semantics action calls the row's handler directly, with no touch hit
    // test, so a bar drawn over the row cannot take the click.
    onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
    // The click may open a dialog or change a setting, so the helper waits until that is composed
    // before the caller looks for it.
    waitForIdle()
}

/**
 * The ancestor check keeps out a node with the same text on the page behind the dialog, which
 * would otherwise make a single-node lookup fail with several matches.
 */
private fun ComposeTestRule.inDialog(matcher: SemanticsMatcher) = onNode(matcher and hasAnyAncestor(isDialog()))

private fun ComposeTestRule.confirm() = inDialog(hasText("Confirm")).performClick()

// Each page is reached as the user reaches it: MainActivity, the main menu, Settings, its row
// (MainActivityTest opens every page and goes back with the system's Back).
// The default screen: on a taller one Robolectric lays the window out again on every frame while a
// dialog with a text field is open, and never gets idle.
@Config(application = KlyxApplication::class)
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : StartedTest() {
    // The empty rule sets no content of its own; it finds the Compose content of the activity that
    // `open` builds.
    @get:Rule
    val compose = createEmptyComposeRule()

    // This is a getter, so it fetches the application each time it is read.
    private val application get() = ApplicationProvider.getApplicationContext<KlyxApplication>()
    // This is also a getter, so each read returns the current settings value and assertions see
    // changes made after an earlier read.
    private val settings get() = SettingsManager.settings.value
    // `open` assigns this. The editor test uses it to reach the activity's shadow and to recreate
    // the activity, so it must only be read after `open`.
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun resetSettings() {
        // The appearance test turns this on so that background() can read modifier values, and it
        // is reset here so it does not carry over to other tests.
        isDebugInspectorInfoEnabled = false
        // This replaces the whole settings object with a default AppSettings, which undoes every
        // change a test made.
        SettingsManager.updateSettings { AppSettings() }
    }

    /** Starts the program and opens the settings page at the end of [rows], from the main menu. */
    private fun open(vararg rows: String) {
        // The storage directory, the permission and the accepted disclaimer are put in place
        // before buildActivity, so they already hold when setup() creates the activity.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        DisclaimerManager.accept(application.app)
        // setup() takes the activity through create, start, resume and becoming visible in one
        // call.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The splash stays until the settings have loaded.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menu").performClick()
        // The Settings entry may be outside the menu's visible area, so it is scrolled into view
        // first.
        text("Settings").performScrollTo().performClick()
        // The titles are clicked in the given order, so a nested page is reached by listing its
        // title after its parent's title.
        rows.forEach { compose.row(it) }
    }

    private fun text(text: String) = compose.onNodeWithText(text)

    @Test
    fun generalSetsTheFontScaleAndAsksBeforeTheComposeEditor() {
        open("General")
        text("Font scale").performClick()
        // The slider stops at the top of its 0.5 - 2.5 range.
        compose.inDialog(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        // The label shows the value as a percentage, so a stored 2.5 is shown as 250%.
        text("250%").assertExists()
        compose.confirm()
        compose.waitForIdle()
        assertEquals(2.5f, settings.fontScale)
        // The density of the composition reports the stored scale as well, which shows the setting
        // reached the layout and not only the settings object.
        assertEquals(2.5f, text("Font scale").fetchSemanticsNode().layoutInfo.density.fontScale)

        // Matching on toggleable as well as the text picks the switch row rather than a plain
        // label with the same words.
        val switch = compose.onNode(isToggleable() and hasText("Compose editor"))
        switch.performClick()
        // Turning the switch on for the first time opens a warning dialog instead of changing the
        // setting.
        text("Experimental Feature").assertExists()
        // Closing the dialog cancels the change, so the setting stays false.
        compose.inDialog(hasText("Close")).performClick()
        assertFalse(settings.useComposeEditor)
        switch.performClick()
        // Confirming the second attempt is what turns the setting on.
        compose.confirm()
        assertTrue(settings.useComposeEditor)
        // Turning it off asks nothing.
        switch.performClick()
        text("Experimental Feature").assertDoesNotExist()
        assertFalse(settings.useComposeEditor)
    }

    /** The page's background as the app's theme colours it (the colour its background modifier holds). */
    private fun background(): Color =
        generateSequence(compose.onAllNodes(hasText("Dark theme"))[0].fetchSemanticsNode().layoutInfo) { it.parentInfo }
            .flatMap { it.getModifierInfo() }.map { it.modifier }.filterIsInstance<InspectableValue>()
            .first { it.nameFallback == "background" }.valueOverride as Color

    @Test
    fun appearanceAndDarkThemeChangeTheThemeAtOnce() {
        // This is switched on before `open`, so every modifier composed afterwards carries the
        // inspector values that background() reads.
        isDebugInspectorInfoEnabled = true
        open("Look & feel")
        text("Theme").performClick()
        // Limiting the match to a popup picks the item in the dropdown and not other "Klyx" text
        // on the page.
        compose.onNode(hasText("Klyx") and hasAnyAncestor(isPopup())).performClick()
        assertEquals("Klyx", settings.theme)
        compose.onNode(isToggleable() and hasText("Dynamic colour")).performClick()
        assertTrue(settings.dynamicColor)
        // Clicking the row opens its choices; the "On", "Off" and "System" labels clicked below
        // are among them.
        text("Dark theme").performClick()
        compose.waitForIdle()

        // At this point the background is light, with luminance above 0.5.
        assertTrue(background().luminance() > 0.5f)
        val highContrast = compose.onNode(isToggleable() and hasText("Use high contrast colors"))
        // High contrast cannot be changed until dark mode is chosen.
        highContrast.assertIsNotEnabled()
        text("On").performClick()
        compose.waitForIdle()
        assertEquals(Appearance.Dark, settings.appearance)
        // In dark mode the background is dark, with luminance below 0.1, but it is not yet pure
        // black.
        assertTrue(background().luminance() < 0.1f && background() != Color.Black)
        highContrast.performClick()
        compose.waitForIdle()
        assertEquals(Contrast.High, settings.contrast)
        // With high contrast turned on, the dark background becomes exactly Color.Black.
        assertEquals(Color.Black, background())
        text("Off").performClick()
        compose.waitForIdle()
        assertTrue(background().luminance() > 0.5f)
        // The system is light here.
        text("System").performClick()
        compose.waitForIdle()
        assertEquals(Appearance.System, settings.appearance)
        assertTrue(background().luminance() > 0.5f)
    }

    @Test
    fun editorSwitchesAndDialogsChangeTheirSettingsPersistAndSurviveARestart() {
        // The bus subscriber may append events from another thread while the test reads the list,
        // so a thread-safe list is used.
        val events = CopyOnWriteArrayList<SettingsChangeEvent>()
        val job = EventBus.INSTANCE.subscribe<SettingsChangeEvent> { events += it }
        // The flow is cast to MutableSharedFlow only so that its subscriptionCount can be read.
        val flow = EventBus.INSTANCE.getOrCreateFlow(Any::class) as MutableSharedFlow<Any>
        // A shared flow passes each value only to collectors active at that moment. The test
        // therefore waits up to 5 seconds until the bus's Any flow has a collector before any
        // setting changes.
        runBlocking { withTimeout(5000) { while (flow.subscriptionCount.value == 0) delay(10) } }
        open("Editor")

        // Maps each switch title to the EditorSettings field it should flip.
        val switches = mapOf<String, (EditorSettings) -> Boolean>(
            "Auto indent" to { it.autoIndent },
            "Symbol pair auto completion" to { it.symbolPairAutoCompletion },
            "Format on paste" to { it.formatPastedText },
            "Disable keyboard suggestion" to { it.disallowSuggestions },
            "Enhance HOME and END" to { it.enhancedHomeAndEnd },
            "Show virtual keys" to { it.showVirtualKeys },
            "Allow fullscreen" to { it.allowFullscreen },
            "Select completion item on enter" to { it.selectCompletionItemOnEnterForSoftKbd },
            "Use ICU Library" to { it.useICULibToSelectWords },
            "Reselect on long press" to { it.reselectOnLongPress },
            "Highlight matching delimiters" to { it.highlightMatchingDelimiters },
            "Bold matching delimiters" to { it.boldMatchingDelimiters },
            "Round text background" to { it.enableRoundTextBackground },
            "Fling scroll" to { it.scrollFling },
            "Overscroll" to { it.overScrollEnabled },
        )
        for ((title, field) in switches) {
            // The value is read before each click, so the check does not depend on the default of
            // that switch.
            val before = field(settings.editor)
            compose.row(title)
            // The title is the assertion message, so a failure names the switch that did not flip.
            assertEquals(title, !before, field(settings.editor))
        }

        compose.row("Font family")
        text("JetBrainsMono").performClick()
        compose.confirm()
        assertEquals(EditorFontFamily.JetBrainsMono, settings.editor.fontFamily)
        // A custom font comes from the document picker.
        val font = File("src/main/assets/composeResources/com.telmevel.resources/font/IBMPlexSans-Regular.otf")
        compose.row("Font family")
        text("Custom").performClick()
        // The text field's only button (the others have labels).
        compose.inDialog(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).performClick()
        // Robolectric's activity shadow records the activities started for a result, which lets
        // the test answer the picker itself.
        val activity = shadowOf(controller.get())
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker result is the font file's file URI, sent back with RESULT_OK.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(font)))
        compose.confirm()
        compose.waitForIdle()
        assertTrue(settings.editor.useCustomFont)
        // The stored path is the font's absolute path, for example the resolved location of the
        // IBMPlexSans-Regular.otf file above.
        assertEquals(font.absolutePath, settings.editor.customFontPath)
        for ((title, value) in listOf("Font size" to "18", "Tab size" to "8", "Scroll animation duration" to "400")) {
            compose.row(title)
            // performTextReplacement replaces the whole field, so any old value does not stay in
            // front of the typed one.
            compose.inDialog(hasSetTextAction()).performTextReplacement(value)
            compose.confirm()
        }
        val sliders = mapOf("Indicator wave length" to 30f, "Indicator wave width" to 5f, "Indicator wave amplitude" to 10f,
            "Fast scroll sensitivity" to 1f, "Mouse wheel scroll factor" to 0.5f)
        for ((title, value) in sliders) {
            compose.row(title)
            // SetProgress sets each slider straight to its value, with no dragging.
            compose.inDialog(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
            compose.confirm()
        }
        compose.row("Mouse Mode")
        text("Never").performClick()
        // The choice of mouse mode applies at once; this dialog has Close and no Confirm.
        compose.inDialog(hasText("Close")).performClick()
        compose.waitForIdle()

        val editor = settings.editor
        // The list mixes types. fontSize is compared as the Float 18f, while the other two are
        // compared as the Ints 8 and 400, and list equality compares each element with equals.
        assertEquals(listOf(18f, 8, 400), listOf(editor.fontSize, editor.tabSize, editor.scrollAnimationDuration))
        assertEquals(listOf(30f, 5f, 10f, 1f, 0.5f), with(editor) {
            listOf(indicatorWaveLength, indicatorWaveWidth, indicatorWaveAmplitude, fastScrollSensitivity, mouseWheelScrollFactor)
        })
        assertEquals(MouseMode.Never, editor.mouseMode)

        // Every change reached settings.json and was posted.
        val file = File(Paths.configDir.toString(), "settings.json")
        runBlocking {
            withTimeout(5000) {
                // Polls until settings.json decodes to exactly the current settings. runCatching
                // treats a missing file or one that does not yet decode as "not yet".
                while (runCatching { SettingsManager.json.decodeFromString<AppSettings>(file.readText()) }.getOrNull() != settings) delay(10)
                // With 15 switches the test waits for at least 15 + 12 = 27 events.
                while (events.size < switches.size + 12) delay(10)
            }
        }
        // The newest event carries the final settings as its new value.
        assertEquals(settings, events.last().new)
        // Cancelling the subscription stops this collector before the activity is recreated.
        job.cancel()

        // The page and its values come back after a restart of the activity.
        controller.recreate()
        compose.waitForIdle()
        compose.onNode(list).performScrollToNode(hasText("Auto indent"))
        // Auto indent was clicked once earlier in the test, and after the restart the switch still
        // shows off.
        compose.onNode(isToggleable() and hasText("Auto indent")).assertIsOff()
    }

    @Test
    fun aboutShowsTheAppAndItsVersion() {
        open("About")
        text("Klyx").assertExists()
        text("Open source code editor.").assertExists()
        // This checks the exact version text on the page.
        text("Version v1.0").assertExists()
        // The page's own Back (MainActivityTest goes back with the system's) returns to the root.
        compose.onNode(hasContentDescription("Back")).performClick()
        compose.waitForIdle()
        // "Look & feel" is a row of the settings root page, so finding it shows that Back landed
        // there.
        text("Look & feel").assertExists()
    }
}
