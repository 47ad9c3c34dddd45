package com.telmevel.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.id
import com.telmevel.core.io.Paths
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.tab.TabMenuAction
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var model: EditorViewModel

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        model = EditorViewModel(Notifier())
    }

    @After
    fun tearDown() {
        SettingsManager.updateSettings { it.copy(useComposeEditor = false) }
        stopKoin()
    }

    private fun file(name: String) = KxFile(dir.newFile(name).apply { writeText(name) })
    private val names get() = model.tabState.value.openTabs.map { it.name }
    private val active get() = model.tabState.value.activeTabId

    @Test
    fun opensSwitchesAndClosesTabs() {
        val (a, b, c) = listOf("a.txt", "b.txt", "c.txt").map(::file)
        listOf(a, b, c).forEach { model.openFile(it) }
        model.openFile(a)   // already open: only shown again
        assertEquals(listOf("a.txt", "b.txt", "c.txt"), names)
        assertEquals(a.id, active)

        model.closeTab(a.id)   // the tab taking its place is shown
        assertEquals(b.id, active)
        model.selectTab(c.id)
        model.closeActiveTab()   // the last tab passes on to the one before it
        assertEquals(b.id, active)

        model.openUntitledFile()   // not on disk: opens empty
        assertEquals("untitled", names.last())
        assertEquals("", ((model.tabState.value.openTabs.last() as FileTab).editorState as SoraEditorState).state.text.toString())
    }

    @Test
    fun opensTheSettingsTheReadOnlyDefaultsAndTheLogs() {
        File(Paths.configDir.toString(), "settings.json").writeText("{}")
        File(Paths.configDir.toString(), "global_settings.json").writeText("{ \"show_fps\": false }")
        model.openSettings()
        model.openDefaultSettings()
        model.openLogViewer()
        assertEquals(listOf("settings.json", "Default settings", "Logs"), names)
        assertEquals("Logs", active)
        val (settings, defaults) = model.tabState.value.openTabs.take(2).map { ((it as FileTab).editorState as SoraEditorState).state }
        assertEquals("{}", settings.text.toString())
        assertTrue(settings.editable)
        assertFalse(defaults.editable)
    }

    @Test
    fun tabMenuClosesTheTabsItNames() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map(::file)
        listOf(a, b, c, d).forEach { model.openFile(it) }
        model.onTabMenuAction(TabMenuAction.CloseRight(1))
        assertEquals(listOf("a", "b"), names)
        model.onTabMenuAction(TabMenuAction.CloseLeft(1))
        assertEquals(listOf("b"), names)
        listOf(c, d).forEach { model.openFile(it) }
        model.onTabMenuAction(TabMenuAction.CloseOthers(1))
        assertEquals(listOf("c"), names)
        model.onTabMenuAction(TabMenuAction.CopyPath(0))   // copies, closes nothing
        model.onTabMenuAction(TabMenuAction.Close(0))
        assertEquals(emptyList<String>(), names)
        assertNull(active)
    }

    @Test
    fun theGeneralSettingPicksTheEditorKind() {
        SettingsManager.updateSettings { it.copy(useComposeEditor = true) }
        model.openFile(file("a.kt"), title = "A", readOnly = true)
        val compose = model.tabState.value.openTabs.single() as FileTab
        assertEquals("A", compose.name)
        assertFalse((compose.editorState as ComposeEditorState).state.editable)

        SettingsManager.updateSettings { it.copy(useComposeEditor = false) }
        model.openFile(file("b.kt"))
        val sora = (model.tabState.value.openTabs.last() as FileTab).editorState as SoraEditorState
        assertTrue(sora.state.editable)
        assertEquals("b.kt", sora.state.text.toString())
    }
}
