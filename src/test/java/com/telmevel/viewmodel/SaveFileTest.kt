/*
 * Checks saving through EditorViewModel against real files in a temporary folder. The test edits
 * the open tab's editor text directly, marks the tab modified, and then reads the file back from
 * disk. Koin is started with the application Context before each test and stopped after it.
 */
package com.telmevel.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.notification.NotificationManager
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Save and save-as of the shown tab, as the File menu and Ctrl-S ask for them. */
@RunWith(RobolectricTestRunner::class)
class SaveFileTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savesTheShownFileAndSavesItAsAnother() {
        val model = EditorViewModel(Notifier())
        model.openFile(KxFile(dir.newFile("a.txt").apply { writeText("a") }))
        val tab = model.tabState.value.openTabs.single() as FileTab
        (tab.editorState as SoraEditorState).state.text.insert(0, 1, "b")
        // Set by hand so the assertFalse below shows that the save clears it.
        tab.markAsModified()

        model.saveActiveFile()
        assertEquals("ab", File(dir.root, "a.txt").readText())
        assertFalse(tab.isModified)

        // The tab shows the new file from then on; the old one keeps what it had.
        (tab.editorState as SoraEditorState).state.text.insert(0, 2, "c")
        // Column 2 follows ab, so the new file gets abc, while a.txt keeps the ab saved before.
        model.saveActiveFileAs(KxFile(File(dir.root, "b.txt")))
        assertEquals("abc", File(dir.root, "b.txt").readText())
        assertEquals("ab", File(dir.root, "a.txt").readText())
        assertEquals(listOf("b.txt"), model.tabState.value.openTabs.map { it.name })

        // A file that can't be written is reported, and the tab stays.
        model.saveActiveFileAs(KxFile(File(dir.root, "missing/c.txt")))
        // The folder missing is never created, so the write fails; a notification naming the path
        // is expected.
        assertTrue(NotificationManager.Default.notifications.any { "missing/c.txt" in it.message })
        assertEquals(listOf("b.txt"), model.tabState.value.openTabs.map { it.name })
        // The notification list is shared, so it is emptied here to keep this notice out of other
        // tests.
        NotificationManager.Default.notifications.clear()
    }
}
