/*
 * Installs a fake npm language server from a local folder and runs it, once through the Node.js
 * found on the terminal environment's PATH and once through a Node.js download served by a local
 * stub. Both tests go through installAndRun, which expects nothing cached before installing, the
 * cached lookup to return the installed binary afterwards, and the binary to print its argument
 * when started. Koin is started with only the application Context before each test and stopped
 * after it, and the temporary folder is removed then too.
 */
package com.telmevel.editor.language

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.io.Paths
import com.telmevel.core.logging.KxLog
import com.telmevel.core.logging.Logger
import com.telmevel.core.logging.Message
import com.telmevel.core.noderuntime.INodeRuntime
import com.telmevel.core.noderuntime.NodeBinaryOptions
import com.telmevel.core.noderuntime.NodeRuntime
import com.telmevel.core.process.which
import com.telmevel.core.terminal.TerminalEnvironment
import com.telmevel.settings.WorktreeId
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okio.Path
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LspInstallerTest {
    /**
     * A new temporary folder for each test instance; tearDown removes it.
     */
    private val dir = Files.createTempDirectory("languages").toFile()

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
    }

    @After
    fun tearDown() {
        // Koin refuses a second startKoin while one is running, so every test must stop it here.
        stopKoin()
        dir.deleteRecursively()
    }

    /**
     * Answers which with onPath for every command; the members that call error would fail the test
     * if installation reached them.
     */
    private class Delegate(val onPath: Path?) : LspAdapterDelegate {
        override fun updateStatus(language: String, status: BinaryStatus) {}
        override suspend fun languageServerDownloadDir(name: String): Path = error("unused")
        override suspend fun shellEnv(): HashMap<String, String> = HashMap()
        override suspend fun readTextFile(path: Path): Result<String> = error("unused")
        override suspend fun which(command: String): Path? = onPath
        override fun worktreeId() = WorktreeId(0u)
        override fun worktreeRootPath(): Path = error("unused")
    }

    /** Installs a package served from a folder (npm installs it as one from the registry) and runs it. */
    private suspend fun installAndRun(nodeRuntime: INodeRuntime): LanguageServerBinary {
        val pkg = File(dir, "pkg").apply { mkdirs() }
        File(pkg, "package.json").writeText("""{"name": "fake-server", "version": "1.2.3"}""")
        // The script prints process.argv[2], so its output shows which argument follows the script
        // path.
        File(pkg, "server.js").writeText("console.log('serving ' + process.argv[2])")
        val installer = NpmLspInstaller(nodeRuntime, "fake-server", "server.js", "fake-server")
        val container = File(dir, "fake-server").apply { mkdirs() }.path.toPath()
        assertNull(installer.cachedServerBinary(container, Delegate(null)))

        val binary = installer.fetchServerBinary("file:${pkg.path}", container, Delegate(null))
        assertEquals(binary, installer.cachedServerBinary(container, Delegate(null)))
        // Expecting "serving --stdio" means the binary is node, given the script first and --stdio
        // second.
        val output = ProcessBuilder(listOf(binary.path.toString()) + binary.arguments).start().inputStream.bufferedReader().readText()
        assertEquals("serving --stdio\n", output)
        return binary
    }

    @Test
    fun npmServersAreInstalledThroughTheNodeFoundOnTheTerminalsPathAndRunWithIt() = runBlocking {
        // node and npm of the terminal environment, first on its PATH.
        val bin = File(TerminalEnvironment.prefix, "bin").apply { mkdirs() }
        // getOrThrow fails the test when the host has no node or npm to link to.
        for (name in listOf("node", "npm")) Files.createSymbolicLink(File(bin, name).toPath(), File(which(name).getOrThrow().toString()).toPath())
        val binary = installAndRun(NodeRuntime(MutableStateFlow(NodeBinaryOptions()), CompletableDeferred(Unit)))
        // The binary is the link in the prefix's bin, not the host file it points to.
        assertEquals(File(bin, "node").path, binary.path.toString())

        // A server the user put on PATH comes first.
        val own = "/opt/fake-server".toPath()
        val installer = NpmLspInstaller(NodeRuntime(MutableStateFlow(NodeBinaryOptions()), CompletableDeferred(Unit)), "fake-server", "server.js", "fake-server")
        // With which answering /opt/fake-server, the adapter returns that path with only --stdio
        // instead of an npm install.
        assertEquals(LanguageServerBinary(own, listOf("--stdio")), CachedLspAdapter("fake-server", installer).binary(Delegate(own)))
        // The prefix lies outside the temporary folder, so tearDown would leave this bin behind.
        bin.deleteRecursively()
        // Ends the block with Unit so runBlocking, and with it the test method, returns nothing.
        Unit
    }

    @Test
    fun withoutNodeOnThePathNodeJsIsDownloadedOnceAndRunsTheServers() = runBlocking {
        // Port 0 leaves the choice of port to the stub, which the next line reads back from its
        // first line of output.
        val server = ProcessBuilder("python3", File("stubs/node-dist/server.py").absolutePath, "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        System.setProperty("klyx.node.distUrl", "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine())
        // A CopyOnWriteArrayList, since log messages may arrive from other threads during the
        // download.
        val log = CopyOnWriteArrayList<String>()
        val sink = object : Logger {
            override fun log(message: Message) { log += message.message }
        }
        KxLog.addLogger(sink)
        // With PATH lookup off, the runtime has to download Node.js.
        val options = MutableStateFlow(NodeBinaryOptions(allowPathLookup = false))
        val binary = try {
            installAndRun(NodeRuntime(options, CompletableDeferred(Unit)))
        } finally {
            // The stub is stopped and the logger removed even when installation throws.
            server.destroy()
            KxLog.removeLogger(sink)
        }
        assertTrue(binary.path.toString().startsWith("${Paths.dataDir}/node/"))
        assertTrue(log.any { it.matches(Regex("\\[Node.js] Downloaded \\d+ bytes of \\d+")) })
        assertTrue("Download of Node.js complete, extracting..." in log)

        // The next start finds it in the data folder: the server is gone.
        assertEquals(binary.path.toString(), NodeRuntime(options, CompletableDeferred(Unit)).binaryPath().getOrThrow().toString())
        File("${Paths.dataDir}/node").deleteRecursively()
        Unit
    }
}
