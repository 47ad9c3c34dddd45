/*
 * Exercises a Worktree and the KxFile it is rooted at. One test writes, reads, renames and deletes
 * files on disk and reads them back through the worktree by relative path. The same test also
 * round-trips a Project through JSON, and a second test looks programs up on the PATH. A third
 * test wraps a document-tree folder in a KxFile and checks that its content URI survives JSON
 * encoding. Only that third test starts Koin, and it stops Koin in a finally block so a failure
 * cannot leave it running.
 */
package com.telmevel.project

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.file.KxFile
import kotlinx.coroutines.runBlocking
import kotlinx.io.files.Path
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorktreeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun filesOfAWorktreeAreWrittenReadMovedAndDeleted() {
        // The two-argument constructor joins the parent path and the child name.
        val root = KxFile(tmp.root.path, "project")
        assertTrue(root.mkdirs())
        val file = KxFile(root.absolutePath, "a.txt")
        // A non-ASCII character checks that the text goes out and comes back with the same
        // encoding, and readLines splits it at the newline.
        file.writeText("héllo\nworld")
        assertEquals(listOf("héllo", "world"), file.readLines())
        // listFiles gives nullable entries, hence the !! on each.
        assertEquals(listOf("a.txt"), root.listFiles().map { it!!.name })

        val moved = KxFile(root.absolutePath, "b.txt")
        assertTrue(file.renameTo(moved))
        // A successful rename leaves nothing under the old name.
        assertFalse(file.exists)
        val worktree = Worktree(root)
        // readTextFile resolves the path against the worktree root and wraps the outcome in a
        // Result, so a missing file shows up as a failure rather than an exception.
        assertEquals("héllo\nworld", runBlocking { worktree.readTextFile(Path("b.txt")) }.getOrThrow())
        assertTrue(runBlocking { worktree.readTextFile(Path("a.txt")) }.isFailure)

        // Equality after decoding shows that the serialized form keeps enough to rebuild an equal
        // Worktree.
        val project = Json.decodeFromString<Project>(Json.encodeToString(Project(listOf(worktree))))
        assertEquals(listOf(worktree), project.worktrees)
        // For a plain file, the result equals the worktree rooted at the file's folder.
        assertEquals(worktree, moved.parentAsWorktreeOrSelf())

        assertTrue(root.deleteRecursively())
        assertFalse(root.exists)
    }

    @Test
    fun whichFindsProgramsOnThePath() {
        val worktree = Worktree(KxFile(tmp.root.path))
        // which searches the PATH and returns the full path of the program, or null when no folder
        // holds it.
        assertTrue(runBlocking { worktree.which("sh") }!!.endsWith("/sh"))
        assertNull(runBlocking { worktree.which("no-such-program-here") })
    }

    @Test
    fun aWorktreeOfADocumentFolderKeepsItsUriThroughJson() {
        // The Context is registered here because the document-backed folder needs it, and only
        // this test uses one.
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        try {
            val folder = KxFile(DocumentFile.fromTreeUri(ApplicationProvider.getApplicationContext(), Uri.parse("content://docs/tree/home"))!!)
            val decoded = Json.decodeFromString<Worktree>(Json.encodeToString(Worktree(folder)))
            // The URI is compared rather than the files, because the decoded Worktree holds a new
            // KxFile object.
            assertEquals(folder.raw.uri, decoded.rootFile.raw.uri)
        } finally {
            stopKoin()
        }
    }
}
