/*
 * Drives the editor screen's row of virtual keys in both editor kinds. For each value of the
 * compose-editor setting, the test opens a file holding "ab", taps TAB and "(", and checks the
 * text. It then undoes and checks that the original letters are back. Last, it turns the keys off
 * through settings and checks that the row is gone. A Koin context serving only the application
 * Context is started inside the test and stopped in tearDown.
 */
package com.telmevel.ui.component.editor

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.ui.theme.ProvideKlyxTheme
import com.telmevel.viewmodel.EditorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtualKeysTest {
    @get:Rule
    val rule = createComposeRule()

    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun tearDown() {
        // SettingsManager state outlives the test, so the two settings the test changes are put
        // back here: compose editor off and virtual keys shown.
        SettingsManager.updateSettings { it.copy(useComposeEditor = false, editor = it.editor.copy(showVirtualKeys = true)) }
        // Pairs with the startKoin call in the test; Koin will not start a second context while
        // one is running.
        stopKoin()
    }

    @Test
    fun keysTypeIntoTheOpenFileAndUndoRevertsThemInBothEditorKinds() {
        // The only thing Koin serves here is the application Context; EditorViewModel is built
        // directly rather than injected.
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        val model = EditorViewModel(Notifier())
        rule.setContent { ProvideKlyxTheme { EditorScreen(viewModel = model) } }
        // The screen stays composed across both passes. Each pass flips the setting before opening
        // a file, so the new tab's editor kind follows it: ComposeEditorState first, then
        // SoraEditorState.
        for (compose in listOf(true, false)) {
            SettingsManager.updateSettings { it.copy(useComposeEditor = compose) }
            // The file name comes from the flag (true.txt, false.txt), so each pass opens a new
            // file holding "ab".
            rule.runOnIdle { model.openFile(KxFile(dir.newFile("$compose.txt").apply { writeText("ab") })) }
            val state = (model.tabState.value.openTabs.last() as FileTab).editorState
            rule.waitForIdle()   // a sora view is attached once composed
            // Reads the live text from whichever kind of editor state the tab holds.
            val text = { if (state is SoraEditorState) state.state.editor!!.text.toString() else (state as ComposeEditorState).state.content.toString() }
            // a new tab has nothing to undo; sora lays the text out on a thread of its own
            rule.waitUntil(5000) { !model.canUndo.value && (state !is SoraEditorState || state.state.editor!!.isEditable) }

            rule.onNodeWithText("TAB").performClick()
            rule.onNodeWithText("(").performClick()
            // TAB inserts a tab character in the compose editor and four spaces in sora; in both,
            // "(" then lands before the existing "ab".
            rule.runOnIdle { assertEquals(if (compose) "\t(ab" else "    (ab", text()) }
            rule.waitUntil(5000) { model.canUndo.value }   // the flags follow edits through other threads
            // The check after undo trims leading whitespace, so only the letters decide whether it
            // passes.
            rule.onNodeWithContentDescription("Undo").performClick()
            // sora merges the two typed edits into one undo step
            rule.runOnIdle { assertEquals("ab", text().trimStart()) }
        }

        SettingsManager.updateSettings { it.copy(editor = it.editor.copy(showVirtualKeys = false)) }
        // With the setting off, the TAB key is gone from the composition.
        rule.onNodeWithText("TAB").assertDoesNotExist()
    }
}
