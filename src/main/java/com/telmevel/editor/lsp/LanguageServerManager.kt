package com.telmevel.editor.lsp

import com.telmevel.core.io.Paths
import com.telmevel.core.logging.KxLog
import com.telmevel.core.process.Thread
import com.telmevel.core.process.asJavaProcessBuilder
import com.telmevel.core.process.process
import com.telmevel.editor.language.BinaryStatus
import com.telmevel.editor.language.CachedLspAdapter
import com.telmevel.editor.language.LanguageNotFound
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.editor.language.LspAdapterDelegate
import com.telmevel.project.Worktree
import com.telmevel.settings.WorktreeId
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.io.files.Path
import okio.FileSystem
import okio.Path.Companion.toPath

/**
 * The running language servers, one per worktree and server, started when a document of their
 * language is first used, and the version of each open document.
 */
object LanguageServerManager {
    val documentVersions: MutableMap<String, Int> = ConcurrentHashMap()

    private val clients = mutableMapOf<Pair<Worktree, String>, Deferred<LanguageServerClient>>()
    private val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val logger = KxLog.logger("LanguageServerManager")

    /**
     * The document's next version: 1 when it is opened, one more on each change.
     */
    fun nextVersion(uri: String): Int = documentVersions.merge(uri, 1, Int::plus)!!

    /**
     * The server of the language in the worktree; it is installed and started on first use.
     */
    suspend fun client(worktree: Worktree, languageId: String): LanguageServerClient {
        val adapter = LanguageRegistry.lspAdapters(languageId).firstOrNull()
            ?: throw NoSuchElementException("$LanguageNotFound: $languageId")
        val key = worktree to adapter.name
        val server = mutex.withLock { clients.getOrPut(key) { scope.async { start(worktree, adapter) } } }
        return try {
            server.await()
        } catch (e: Exception) {
            // A server that failed to start is started again on the next use.
            if (server.isCompleted) mutex.withLock { clients.remove(key, server) }
            throw e
        }
    }

    private suspend fun start(worktree: Worktree, adapter: CachedLspAdapter): LanguageServerClient {
        val delegate = WorktreeLspAdapterDelegate(worktree)
        var serverProcess: Process? = null
        try {
            val binary = adapter.binary(delegate)
            delegate.updateStatus(adapter.name, BinaryStatus.Starting)
            val builder = process(binary.path.toString(), *binary.arguments.toTypedArray()).asJavaProcessBuilder()
            ProotEnvSetterOne(builder.environment())
            builder.environment().putAll(binary.env)
            serverProcess = builder.directory(File(worktree.rootPath())).start()
            val client = LanguageServerClient(serverProcess, KxLog.logger(adapter.name))
            Thread.create(name = "${adapter.name} stderr", isDaemon = true) { ErrorStreamReader(client).read() }.start()
            client.initialize(worktree, adapter.initializationOptions)
            delegate.updateStatus(adapter.name, BinaryStatus.None)
            return client
        } catch (e: Exception) {
            serverProcess?.destroy()
            delegate.updateStatus(adapter.name, BinaryStatus.Failed(e.toString()))
            throw e
        }
    }
}

/**
 * What a language server's installer reads of the worktree it starts in. Servers are installed
 * under the app's data folder, in languages/<name>.
 */
private class WorktreeLspAdapterDelegate(private val worktree: Worktree) : LspAdapterDelegate {
    override fun updateStatus(language: String, status: BinaryStatus) {
        LanguageServerManager.logger.info("$language: $status")
    }

    override suspend fun languageServerDownloadDir(name: String): okio.Path =
        "${Paths.dataDir}/languages/$name".toPath().also { FileSystem.SYSTEM.createDirectories(it) }

    override suspend fun shellEnv(): HashMap<String, String> = HashMap(worktree.shellEnv())

    override suspend fun readTextFile(path: okio.Path): Result<String> = worktree.readTextFile(Path(path.toString()))

    override suspend fun which(command: String): okio.Path? = worktree.which(command)?.toPath()

    override fun worktreeId(): WorktreeId = WorktreeId(worktree.id())

    override fun worktreeRootPath(): okio.Path = worktree.rootPath().toPath()
}
