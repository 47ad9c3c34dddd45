package com.telmevel.extension.nodegraph

import com.telmevel.core.io.Paths
import com.telmevel.core.logging.KxLog
import com.telmevel.core.util.join
import com.telmevel.editor.language.CachedLspAdapter
import com.telmevel.editor.language.CommandLspInstaller
import com.telmevel.editor.language.LanguageName
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.execute
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.StartNode
import com.telmevel.nodegraph.restoreFromBytes
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path

/** The file in an extension's directory that names the store entry it was installed from. */
const val EXTENSION_ENTRY_FILE = "entry.json"

/**
 * The extensions on this device, one directory each under [directory], and the node registry
 * their graphs are built with. An enabled extension runs: its graph is executed from its Start
 * nodes when it is loaded or enabled, and stopped when it is disabled or uninstalled. While it
 * runs, the language servers its Language Server nodes declare are the editor's first for their
 * languages.
 */
class ExtensionManager(val directory: Path = join(Paths.dataDir, "extensions")) {
    val registry: NodeRegistry = NodeRegistry().apply {
        install(BuiltinExtension, MetadataExtension, EditorLspExtension)
        register(StartNode)
    }

    private val _extensions = MutableStateFlow<List<Extension>>(emptyList())
    val extensions: StateFlow<List<Extension>> = _extensions.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val running = ConcurrentHashMap<String, Job>()
    private val languageServers = ConcurrentHashMap<String, List<CachedLspAdapter>>()
    private val logger = KxLog.logger("ExtensionManager")

    /** Held while extensions are stopped and run, so loads that overlap (the start's and the page's) leave each running once. */
    private val lock = Mutex()

    /** Ids of the disabled extensions, one a line. */
    private val disabledFile: File get() = File(directory.toString(), "disabled")

    fun directoryOf(id: String): String = File(directory.toString(), id).path

    /** Loads the extensions off the main thread; the application starts it. */
    fun start(): Job = scope.launch { loadExtensions() }

    /** Loads every extension directory again. */
    suspend fun loadExtensions() {
        lock.withLock {
            running.keys.forEach(::stop)
            _extensions.value = emptyList()
        }
        val directories = withContext(Dispatchers.IO) {
            File(directory.toString()).listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }
        }
        directories.forEach { load(it.path) }
    }

    /**
     * Loads (or loads again) the extension in [path] and runs it if enabled. A graph that can't be
     * read gives an extension with the id "broken.<directory name>", which can't be loaded.
     */
    suspend fun load(path: String): Extension {
        val dir = File(path)
        val (state, extension) = withContext(Dispatchers.IO) {
            val state = runCatching {
                GraphState(registry).apply { restoreFromBytes(File(dir, EXTENSION_GRAPH_FILE).readBytes()) }
            }.onFailure { logger.error("Cannot read the extension in $path", it) }.getOrNull()
            val values = state?.metadataValues().orEmpty()
            val id = if (state == null) "broken.${dir.name}" else values["Id"].orEmpty().ifBlank { dir.name }
            val metadata = ExtensionMetadata(
                id = id,
                name = values["Name"].orEmpty().ifBlank { id },
                version = values["Version"].orEmpty(),
                description = values["Description"].orEmpty(),
                author = values["Author"].orEmpty(),
            )
            state to Extension(metadata, dir.path, File(dir, EXTENSION_ENTRY_FILE).exists(), id !in disabledIds())
        }
        lock.withLock {
            stop(dir.path)
            _extensions.update { list -> list.filter { it.directory != dir.path } + extension }
            if (state != null && extension.isEnabled) run(extension, state)
        }
        return extension
    }

    suspend fun setEnabled(extension: Extension, enabled: Boolean): Extension {
        withContext(Dispatchers.IO) {
            val ids = disabledIds() - extension.metadata.id
            disabledFile.writeText((if (enabled) ids else ids + extension.metadata.id).joinToString("\n"))
        }
        return load(extension.directory)
    }

    /** Stops the extensions of id [id] and deletes their directories. */
    suspend fun uninstall(id: String) {
        val removed = _extensions.value.filter { it.metadata.id == id }
        removed.forEach { extension ->
            stop(extension.directory)
            withContext(Dispatchers.IO) { File(extension.directory).deleteRecursively() }
        }
        _extensions.update { list -> list - removed.toSet() }
    }

    private fun disabledIds(): Set<String> =
        if (disabledFile.exists()) disabledFile.readLines().filter { it.isNotBlank() }.toSet() else emptySet()

    private fun run(extension: Extension, state: GraphState) {
        languageServers[extension.directory] = state.languageServerValues().mapNotNull { values ->
            val (language, command, arguments) = listOf("Language", "Command", "Arguments").map { values[it].orEmpty() }
            val adapter = CachedLspAdapter("${extension.metadata.id}: $command $arguments", CommandLspInstaller(command, shellWords(arguments)))
            adapter.takeIf { LanguageRegistry.registerLspAdapter(LanguageName(language), it) }
        }
        running[extension.directory] = scope.launch {
            try {
                state.execute()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.error("Extension ${extension.metadata.id} failed", e)
            }
        }
    }

    private fun stop(directory: String) {
        running.remove(directory)?.cancel()
        languageServers.remove(directory)?.forEach(LanguageRegistry::removeLspAdapter)
    }
}
