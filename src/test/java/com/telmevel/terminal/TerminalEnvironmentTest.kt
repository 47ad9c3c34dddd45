/*
 * Installs the terminal environment from a local bootstrap server and runs a shell session inside
 * it. It also checks how a failed download is reported and how extraction treats a hand-built
 * archive. Before each test, setUp registers the Context in Koin and starts a BootstrapServer.
 * That server sets the download and linker system properties and deletes the prefix, so every test
 * starts uninstalled. tearDown stops the server process and then Koin. Output from a session
 * appears asynchronously, so waitUntil polls the screen while running the main looper.
 */
package com.telmevel.terminal

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.terminal.FileDownloadStatus
import com.telmevel.core.terminal.TerminalEnvironment
import com.telmevel.core.terminal.TerminalSetup
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class TerminalEnvironmentTest {
    /**
     * A new server is started for each test and is closed in tearDown.
     */
    private lateinit var server: BootstrapServer

    private val client = object : TerminalSessionClient {
        override val cursorStyle = CursorStyle.Block
        override suspend fun onCopyTextToClipboard(session: TerminalSession, text: String) {}
        override suspend fun onPasteTextFromClipboard(session: TerminalSession) {}
    }

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        server = BootstrapServer()
    }

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    /**
     * Polls for up to 15 seconds. Each pass idles the main looper so posted work runs, then sleeps
     * 20 ms. On timeout, the failure message shows the last value read.
     */
    private fun waitUntil(what: () -> String, condition: (String) -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition(what())) {
            check(System.currentTimeMillis() < deadline) { "Was:\n" + what() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Only the visible rows are read; the transcript is left out.
     */
    private fun text(session: TerminalSession): String = session.emulator!!.screen.getSelectedText(0, 0, session.emulator!!.columns - 1, session.emulator!!.rows - 1)

    @Test
    fun setupInstallsTheEnvironmentOnceAndSessionsRunInIt() {
        val setup = TerminalSetup()
        // The prefix was deleted when the server started, so a download is needed.
        assertTrue(setup.uiState.value.needsDownload)
        runBlocking { setup.install() }
        // The bootstrap is a single file, which must end as Done with progress 1.
        assertEquals(FileDownloadStatus.Done, setup.uiState.value.files.single().status)
        assertEquals(1f, setup.uiState.value.files.single().progress)
        val prefix = TerminalEnvironment.prefix
        // The link target is relative, so sh resolves to bash in the same folder.
        assertEquals("bash", Files.readSymbolicLink(File(prefix, "bin/sh").toPath()).toString())
        assertTrue(File(prefix, "bin/bash").canExecute())
        // A second open finds it installed
        assertFalse(TerminalSetup().uiState.value.needsDownload)

        // A session runs the environment's shell with the user's variables; closing kills it
        val alice = runBlocking { SessionManager.getOrCreateSession(SessionManager.nextSessionId, "alice", client) }!!
        // 60 columns by 10 rows gives the echo output room on one line.
        alice.updateSize(60, 10, 8, 16)
        // The backslashes keep Kotlin from expanding the dollar signs, so the shell expands $USER,
        // $HOME, $TMPDIR and $$. readlink of /proc/$$/exe then prints the path of the running
        // shell.
        alice.write("echo \$USER \$HOME \$TMPDIR; readlink /proc/\$\$/exe\r")
        // The session's user name sets USER and the home folder under the prefix, and TMPDIR
        // points into the prefix.
        waitUntil({ text(alice) }) { "alice $prefix/home/alice $prefix/tmp\n$prefix/bin/bash" in it }
        // The session just created is the current one, so closing the current id closes alice.
        SessionManager.closeSession(SessionManager.currentSessionId)
        // Both values are joined into one string, so a single poll waits for the session list to
        // be empty and the exit status to be set.
        waitUntil({ "${SessionManager.sessions.value.size} ${alice.exitStatus}" }) { it == "0 -9" }
    }

    @Test
    fun failedDownloadIsReportedAndNothingIsInstalled() {
        // The property overrides the server's own address, so the download asks the same server
        // for a path it does not serve.
        System.setProperty("klyx.terminal.bootstrapUrl", server.url + "/missing")
        val setup = TerminalSetup()
        runBlocking { setup.install() }
        val state = setup.uiState.value
        // The message includes the HTTP status line of the failed request.
        assertEquals("Failed to download file. HTTP Status: 404 Not Found", state.error?.message)
        assertEquals(FileDownloadStatus.Failed, state.files.single().status)
        // After a failure the setup still asks for a download, and nothing counts as installed.
        assertTrue(state.needsDownload)
        assertFalse(TerminalEnvironment.isInstalled)
    }

    @Test
    fun extractionSkipsUnsafeEntriesAndMalformedLinksAndReplacesTheOldPrefix() {
        val dir = Files.createTempDirectory("bootstrap").toFile()
        val archive = File(dir, "b.zip")
        ZipArchiveOutputStream(archive).use { zip ->
            fun put(name: String, text: String, mode: Int = 0) {
                // unixMode is set only when a mode is given, so the other entries keep the
                // archive's default.
                zip.putArchiveEntry(ZipArchiveEntry(name).apply { if (mode != 0) unixMode = mode })
                zip.write(text.toByteArray())
                zip.closeArchiveEntry()
            }
            // This name would land beside the prefix, in dir, if extraction did not skip it.
            put("../escaped", "x")
            // 0b111_101_101 is rwxr-xr-x, and 0x8000 is the regular-file type bit of a Unix mode.
            put("bin/tool", "#!/bin/sh\n", 0b111_101_101 or 0x8000)
            put("doc", "plain", 0b110_100_100 or 0x8000)
            // Each line reads target←link. The line without an arrow is skipped, the second makes
            // bin/alias point to tool, and the third is skipped because its link would land
            // outside the prefix.
            put("SYMLINKS.txt", "no arrow here\ntool\u2190./bin/alias\n/etc\u2190../outside\n")
        }
        // A file already in the prefix checks that the old contents are replaced rather than
        // merged.
        val prefix = File(dir, "usr").apply { mkdirs(); File(this, "old").writeText("old") }
        TerminalEnvironment.extractBootstrap(archive, prefix)
        // Only bin and doc remain: the old file, SYMLINKS.txt and the escaping entry are gone.
        assertEquals(listOf("bin", "doc"), prefix.list()!!.sorted())
        // No file escaped the prefix, and the usr.staging folder beside it is gone after
        // extraction.
        assertFalse(File(dir, "escaped").exists() || File(dir, "outside").exists() || File(dir, "usr.staging").exists())
        assertTrue(File(prefix, "bin/tool").canExecute())
        assertFalse(File(prefix, "doc").canExecute())
        assertEquals("tool", Files.readSymbolicLink(File(prefix, "bin/alias").toPath()).toString())
    }
}
