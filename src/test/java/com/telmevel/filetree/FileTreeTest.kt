package com.telmevel.filetree

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.file.KxFile
import com.telmevel.project.ProjectViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileTreeTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var root: File
    private val opened = mutableListOf<KxFile>()
    private val viewModel = FileTreeViewModel()

    @Before
    fun setUp() {
        root = tmp.newFolder("project")
        File(root, "src").mkdir()
        File(root, "src/a.txt").writeText("a")
        File(root, "b.txt").writeText("b")
        val projects = ProjectViewModel(ApplicationProvider.getApplicationContext<Application>())
        projects.openProject(Uri.fromFile(root))
        compose.setContent {
            val project by projects.project.collectAsState()
            FileTree(project, viewModel, onFileClick = { file, _ -> opened += file }, onFileLongClick = { _, _ -> })
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("project")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("project").performClick()
    }

    private fun text(value: String) = compose.onNodeWithText(value)

    private fun longPress(name: String, item: String) {
        text(name).performTouchInput { longClick() }
        text(item).performClick()
    }

    private fun button(label: String) = compose.onNode(hasText(label) and hasClickAction())

    private fun typeAndConfirm(name: String, confirm: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        button(confirm).performClick()
    }

    @Test
    fun foldersOpenAndCloseAndFilesOpenOnTap() {
        text("src").assertExists()
        text("a.txt").assertDoesNotExist()
        text("src").performClick()
        text("a.txt").assertExists()
        text("src").performClick()
        text("a.txt").assertDoesNotExist()

        text("b.txt").performClick()
        assertEquals(listOf(File(root, "b.txt").path), opened.map { it.path })
        assertEquals("b.txt", viewModel.selectedNode?.name)
    }

    @Test
    fun longPressActionsCheckNamesAndChangeTheFiles() {
        // An empty or existing name keeps the dialog open.
        longPress("src", "New File")
        typeAndConfirm("", "Create")
        typeAndConfirm("a.txt", "Create")
        text("File name").assertExists()
        typeAndConfirm("c.txt", "Create")
        text("File name").assertDoesNotExist()
        assertTrue(File(root, "src/c.txt").isFile)

        longPress("c.txt", "Rename")
        typeAndConfirm("a.txt", "Rename")
        typeAndConfirm("d.txt", "Rename")
        assertTrue(File(root, "src/d.txt").isFile && !File(root, "src/c.txt").exists())

        longPress("d.txt", "Delete")
        text("Delete d.txt?").assertExists()
        button("Delete").performClick()
        text("d.txt").assertDoesNotExist()
        assertFalse(File(root, "src/d.txt").exists())

        longPress("project", "New Folder")
        typeAndConfirm("lib", "Create")
        assertTrue(File(root, "lib").isDirectory)

        // A copy stays held and can be pasted twice; a cut moves once.
        longPress("b.txt", "Copy")
        longPress("lib", "Paste")
        longPress("src", "Paste")
        assertEquals("b", File(root, "lib/b.txt").readText())
        assertTrue(File(root, "src/b.txt").isFile && File(root, "b.txt").isFile)
        longPress("a.txt", "Cut")
        longPress("lib", "Paste")
        assertTrue(File(root, "lib/a.txt").isFile && !File(root, "src/a.txt").exists())
        assertEquals(null, viewModel.clipboard)
    }

    @Test
    fun aFolderPastedIntoItselfIsCopiedOnceAndCannotBeMovedThere() {
        val src = FileTreeNode(KxFile(File(root, "src")))
        viewModel.copy(src)
        assertTrue(viewModel.paste(src))
        assertTrue(File(root, "src/src/a.txt").isFile)
        assertFalse(File(root, "src/src/src").exists())

        viewModel.cut(src)
        assertFalse(viewModel.paste(FileTreeNode(KxFile(File(root, "src/src")))))
        assertTrue(File(root, "src/a.txt").isFile)
    }
}
