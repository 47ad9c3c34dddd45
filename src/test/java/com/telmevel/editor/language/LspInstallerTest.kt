package com.telmevel.editor.language

import com.telmevel.core.noderuntime.ManagedNodeRuntime
import com.telmevel.core.noderuntime.NodeBinaryOptions
import com.telmevel.settings.WorktreeId
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okio.Path
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LspInstallerTest {
    private val dir = Files.createTempDirectory("languages").toFile()

    private class Delegate(val onPath: Path?) : LspAdapterDelegate {
        override fun updateStatus(language: String, status: BinaryStatus) {}
        override suspend fun languageServerDownloadDir(name: String): Path = error("unused")
        override suspend fun shellEnv(): HashMap<String, String> = HashMap()
        override suspend fun readTextFile(path: Path): Result<String> = error("unused")
        override suspend fun which(command: String): Path? = onPath
        override fun worktreeId() = WorktreeId(0u)
        override fun worktreeRootPath(): Path = error("unused")
    }

    @Test
    fun npmServersAreInstalledThroughTheNodeRuntimeAndRunWithItsNode() = runBlocking {
        // A package served from a folder: npm installs it as it installs one from the registry.
        val pkg = File(dir, "pkg").apply { mkdirs() }
        File(pkg, "package.json").writeText("""{"name": "fake-server", "version": "1.2.3"}""")
        File(pkg, "server.js").writeText("console.log('serving ' + process.argv[2])")
        val installer = NpmLspInstaller(ManagedNodeRuntime(NodeBinaryOptions()), "fake-server", "server.js", "fake-server")
        val container = File(dir, "fake-server").apply { mkdirs() }.path.toPath()
        assertNull(installer.cachedServerBinary(container, Delegate(null)))

        val binary = installer.fetchServerBinary("file:${pkg.path}", container, Delegate(null))
        assertEquals(binary, installer.cachedServerBinary(container, Delegate(null)))
        val output = ProcessBuilder(listOf(binary.path.toString()) + binary.arguments).start().inputStream.bufferedReader().readText()
        assertEquals("serving --stdio\n", output)

        // A server the user put on PATH comes first.
        val own = "/opt/fake-server".toPath()
        assertEquals(LanguageServerBinary(own, listOf("--stdio")), CachedLspAdapter("fake-server", installer).binary(Delegate(own)))
        dir.deleteRecursively()
        Unit
    }
}
