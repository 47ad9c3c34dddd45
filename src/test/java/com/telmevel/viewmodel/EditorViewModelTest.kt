/*
 * Drives EditorViewModel's tab handling on Robolectric with real files in a temporary folder,
 * reading results only through tabState's openTabs names and activeTabId. Before each test a fresh
 * Koin context supplying the application Context is started, then the model is built; Koin is
 * stopped afterwards. The tests cover opening, reselecting and closing tabs, the tab menu's
 * actions by index, and how many child jobs the view model's scope has after tab switches in the
 * Compose editor.
 */
package com.telmevel.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.id
import com.telmevel.core.settings.AppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.tab.TabMenuAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import kotlinx.coroutines.job
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var model: EditorViewModel

    @Before
    fun setUp() {
        // Koin throws if started while already running, hence stopKoin after every test.
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        model = EditorViewModel(Notifier())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each file holds its own name as text, so no two files have the same content.
     */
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
    fun tabMenuClosesTheTabsItNames() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map(::file)
        listOf(a, b, c, d).forEach { model.openFile(it) }
        // Indices are positions in openTabs: CloseRight(1) on a,b,c,d drops c and d, then
        // CloseLeft(1) on a,b drops a.
        model.onTabMenuAction(TabMenuAction.CloseRight(1))
        assertEquals(listOf("a", "b"), names)
        model.onTabMenuAction(TabMenuAction.CloseLeft(1))
        assertEquals(listOf("b"), names)
        listOf(c, d).forEach { model.openFile(it) }
        // With b,c,d open, CloseOthers(1) keeps only c, the tab at index 1.
        model.onTabMenuAction(TabMenuAction.CloseOthers(1))
        assertEquals(listOf("c"), names)
        model.onTabMenuAction(TabMenuAction.CopyPath(0))   // copies, closes nothing
        model.onTabMenuAction(TabMenuAction.Close(0))
        assertEquals(emptyList<String>(), names)
        assertNull(active)
    }

    @Test
    fun switchingTabsLeavesNoUndoRedoCollectorBehind() {
        // The setting is global, so the finally block restores the AppSettings defaults for the
        // tests that follow.
        SettingsManager.updateSettings { it.copy(useComposeEditor = true) }
        try {
            val (a, b) = listOf("a.txt", "b.txt").map(::file)
            listOf(a, b).forEach { model.openFile(it) }
            // Runs the work posted by opening the tabs before the baseline count of child jobs is
            // taken.
            shadowOf(Looper.getMainLooper()).idle()
            val jobs = model.viewModelScope.coroutineContext.job.children.count()
            // Six switches, each followed by idling the looper, so any job a switch starts has
            // begun before the count is taken; a count above the baseline means some switch left a
            // job behind.
            repeat(3) { listOf(a, b).forEach { model.selectTab(it.id); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(jobs, model.viewModelScope.coroutineContext.job.children.count())
        } finally {
            SettingsManager.updateSettings { AppSettings() }
        }
    }
}
