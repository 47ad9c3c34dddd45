package com.telmevel.ui.page.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.SemanticsMatcher
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.test.core.app.ApplicationProvider
import com.telmevel.Navigator
import com.telmevel.Route
import com.telmevel.SettingsRoute
import com.telmevel.core.app.BuildInfo
import com.telmevel.core.app.LocalBuildInfo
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
import com.telmevel.localNavigator
import com.telmevel.ui.page.SettingsPage
import com.telmevel.ui.page.settings.about.AboutPage
import com.telmevel.ui.page.settings.appearance.AppearancePreferences
import com.telmevel.ui.page.settings.appearance.DarkThemePreferences
import com.telmevel.ui.page.settings.editor.EditorPreferences
import com.telmevel.ui.page.settings.general.GeneralPreferences
import com.telmevel.ui.theme.ProvideKlyxTheme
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val backStack = NavBackStack<NavKey>(Route.Settings)
    private val navigator = Navigator(backStack)

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        File(Paths.configDir.toString()).mkdirs()
        SettingsManager.updateSettings { AppSettings() }
    }

    @After
    fun tearDown() = stopKoin()

    private val settings get() = SettingsManager.settings.value
    private var background = Color.Unspecified
    private var fontScale = 0f

    private val page = mutableStateOf<(@Composable () -> Unit)?>(null)

    /** Shows the page (in place of the one shown before) under the app's theme root. */
    private fun show(content: @Composable () -> Unit) {
        if (page.value == null) compose.setContent {
            CompositionLocalProvider(localNavigator provides navigator, LocalBuildInfo provides BuildInfo("1.2.3", 7)) {
                ProvideKlyxTheme {
                    background = MaterialTheme.colorScheme.background
                    fontScale = LocalDensity.current.fontScale
                    page.value?.invoke()
                }
            }
        }
        page.value = content
        compose.waitForIdle()
    }

    private fun text(text: String) = compose.onNodeWithText(text)

    /** Clicks a row of a lazy page, scrolled into the list (it may sit under the top bar). */
    private fun row(title: String) {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        text(title).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun inDialog(matcher: SemanticsMatcher) =
        compose.onNode(matcher and hasAnyAncestor(isDialog()))

    private fun confirm() = inDialog(hasText("Confirm")).performClick()

    @Test
    fun rootListsTheSectionsAndOpensEach() {
        show { SettingsPage() }
        for (label in listOf("General", "Look & feel", "Editor", "Terminal", "About")) row(label)
        compose.onNodeWithContentDescriptionBack().performClick()
        // Back took the last page (About) off the stack.
        assertEquals(
            listOf(Route.Settings, SettingsRoute.General, SettingsRoute.Appearance, SettingsRoute.Editor, Route.TerminalSettings),
            backStack.toList()
        )
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onNodeWithContentDescriptionBack() =
        onNode(androidx.compose.ui.test.hasContentDescription("Back"))

    @Test
    fun generalSetsTheFontScaleAndAsksBeforeTheComposeEditor() {
        show { GeneralPreferences() }
        text("Font scale").performClick()
        // The slider stops at the top of its 0.5 - 2.5 range.
        inDialog(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        text("250%").assertExists()
        confirm()
        compose.waitForIdle()
        assertEquals(2.5f, settings.fontScale)
        assertEquals(2.5f, fontScale)

        val switch = compose.onNode(isToggleable() and hasText("Compose editor"))
        switch.performClick()
        text("Experimental Feature").assertExists()
        inDialog(hasText("Close")).performClick()
        assertFalse(settings.useComposeEditor)
        switch.performClick()
        confirm()
        assertTrue(settings.useComposeEditor)
        // Turning it off asks nothing.
        switch.performClick()
        text("Experimental Feature").assertDoesNotExist()
        assertFalse(settings.useComposeEditor)
    }

    @Test
    fun appearanceAndDarkThemeChangeTheThemeAtOnce() {
        show { AppearancePreferences() }
        text("Theme").performClick()
        compose.onNode(hasText("Klyx") and hasAnyAncestor(isPopup())).performClick()
        assertEquals("Klyx", settings.theme)
        compose.onNode(isToggleable() and hasText("Dynamic colour")).performClick()
        assertTrue(settings.dynamicColor)
        text("Dark theme").performClick()
        assertEquals(SettingsRoute.DarkTheme, navigator.currentTopLevelRoute)

        show { DarkThemePreferences() }
        assertTrue(background.luminance() > 0.5f)
        val highContrast = compose.onNode(isToggleable() and hasText("Use high contrast colors"))
        highContrast.assertIsNotEnabled()
        text("On").performClick()
        compose.waitForIdle()
        assertEquals(Appearance.Dark, settings.appearance)
        assertTrue(background.luminance() < 0.1f && background != Color.Black)
        highContrast.performClick()
        compose.waitForIdle()
        assertEquals(Contrast.High, settings.contrast)
        assertEquals(Color.Black, background)
        text("Off").performClick()
        compose.waitForIdle()
        assertTrue(background.luminance() > 0.5f)
        // The system is light here.
        text("System").performClick()
        compose.waitForIdle()
        assertEquals(Appearance.System, settings.appearance)
        assertTrue(background.luminance() > 0.5f)
    }

    @Test
    fun editorSwitchesAndDialogsChangeTheirSettingsAndPersist() {
        val events = CopyOnWriteArrayList<SettingsChangeEvent>()
        val job = EventBus.INSTANCE.subscribe<SettingsChangeEvent> { events += it }
        val flow = EventBus.INSTANCE.getOrCreateFlow(Any::class) as MutableSharedFlow<Any>
        runBlocking { withTimeout(5000) { while (flow.subscriptionCount.value == 0) delay(10) } }
        show { EditorPreferences() }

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
            val before = field(settings.editor)
            row(title)
            compose.waitForIdle()
            assertEquals(title, !before, field(settings.editor))
        }

        row("Font family")
        text("JetBrainsMono").performClick()
        confirm()
        assertEquals(EditorFontFamily.JetBrainsMono, settings.editor.fontFamily)
        // A custom font comes from the document picker.
        val font = File("src/main/assets/composeResources/com.telmevel.resources/font/IBMPlexSans-Regular.otf")
        row("Font family")
        text("Custom").performClick()
        // The text field's only button (the others have labels).
        inDialog(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(font)))
        confirm()
        compose.waitForIdle()
        assertTrue(settings.editor.useCustomFont)
        assertEquals(font.absolutePath, settings.editor.customFontPath)
        row("Font size")
        inDialog(hasSetTextAction()).performTextReplacement("18")
        confirm()
        row("Tab size")
        inDialog(hasSetTextAction()).performTextReplacement("8")
        confirm()
        row("Scroll animation duration")
        inDialog(hasSetTextAction()).performTextReplacement("400")
        confirm()
        val sliders = mapOf("Indicator wave length" to 30f, "Indicator wave width" to 5f, "Indicator wave amplitude" to 10f,
            "Fast scroll sensitivity" to 1f, "Mouse wheel scroll factor" to 0.5f)
        for ((title, value) in sliders) {
            row(title)
            inDialog(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
            confirm()
        }
        row("Mouse Mode")
        text("Never").performClick()
        inDialog(hasText("Close")).performClick()
        compose.waitForIdle()

        val editor = settings.editor
        assertEquals(18f, editor.fontSize)
        assertEquals(8, editor.tabSize)
        assertEquals(400, editor.scrollAnimationDuration)
        assertEquals(listOf(30f, 5f, 10f, 1f, 0.5f), with(editor) {
            listOf(indicatorWaveLength, indicatorWaveWidth, indicatorWaveAmplitude, fastScrollSensitivity, mouseWheelScrollFactor)
        })
        assertEquals(MouseMode.Never, editor.mouseMode)

        // Every change reached settings.json and was posted.
        val file = File(Paths.configDir.toString(), "settings.json")
        runBlocking {
            withTimeout(5000) {
                while (runCatching { SettingsManager.json.decodeFromString<AppSettings>(file.readText()) }.getOrNull() != settings) delay(10)
                while (events.size < switches.size + 10) delay(10)
            }
        }
        assertEquals(settings, events.last().new)
        job.cancel()
    }

    @Test
    fun aboutShowsTheAppAndItsVersion() {
        show { AboutPage() }
        text("Klyx").assertExists()
        text("Open source code editor.").assertExists()
        text("Version v1.2.3").assertExists()
    }
}
