package com.telmevel.core.terminal

import android.util.Log
import com.telmevel.core.file.DownloadableFile
import com.telmevel.core.file.downloadAll
import com.telmevel.core.io.Paths
import com.telmevel.core.platform.currentArchitecture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipFile
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * The Linux environment that terminal sessions run in: a bootstrap archive, downloaded on first
 * use and extracted into [prefix].
 */
object TerminalEnvironment {
    private const val TAG = "Terminal"

    val prefix: File
        get() = File(Paths.root.toString(), "usr")

    /** The prefix only appears once a finished extraction has been swapped into place. */
    val isInstalled: Boolean
        get() = prefix.isDirectory

    /**
     * Where the bootstrap archives are downloaded from. The system property
     * klyx.terminal.bootstrapUrl points it at another server.
     */
    val bootstrapUrl: String
        get() = System.getProperty("klyx.terminal.bootstrapUrl") ?: "http://127.0.0.1:8630"

    val bootstrapFileName: String
        get() = "bootstrap-${currentArchitecture()}.zip"

    /**
     * Extracts the bootstrap zip [archive] into [prefix]: first into a staging folder beside it,
     * then the links listed in SYMLINKS.txt ("target←link" lines), then the staging folder
     * replaces the prefix. [onProgress] gets the entries done and their total.
     */
    fun extractBootstrap(archive: File, prefix: File, onProgress: (done: Long, total: Long) -> Unit = { _, _ -> }) {
        val staging = File(prefix.parentFile, prefix.name + ".staging")
        // Leftovers of an interrupted run never mix into the new tree.
        if (staging.exists()) staging.deleteRecursively()
        staging.mkdirs()
        val base = staging.canonicalFile.toPath()
        val symlinks = mutableListOf<Pair<String, String>>()
        ZipFile.builder().setFile(archive).get().use { zip ->
            val entries = zip.entries.toList()
            entries.forEachIndexed { index, entry ->
                onProgress(index + 1L, entries.size.toLong())
                if (entry.name == "SYMLINKS.txt") {
                    // Links are made after every file is written, so no entry is written through one.
                    zip.getInputStream(entry).bufferedReader().readText().lines()
                        .filter { it.isNotBlank() && !it.startsWith("#") }
                        .forEach { line ->
                            val parts = line.split("\u2190", limit = 2)
                            if (parts.size == 2) symlinks += parts[0] to parts[1]
                            else Log.w(TAG, "Malformed SYMLINKS.txt line: $line")
                        }
                    return@forEachIndexed
                }
                val target = base.resolve(entry.name).normalize()
                if (!target.startsWith(base)) {
                    Log.w(TAG, "Skipping unsafe entry path: ${entry.name}")
                    return@forEachIndexed
                }
                if (entry.isDirectory) {
                    Files.createDirectories(target)
                    return@forEachIndexed
                }
                // Links come only from SYMLINKS.txt.
                if (entry.isUnixSymlink) return@forEachIndexed
                target.parent?.let { Files.createDirectories(it) }
                zip.getInputStream(entry).use { Files.copy(it, target, StandardCopyOption.REPLACE_EXISTING) }
                applyMode(target.toFile(), if (entry.platform == ZipArchiveEntry.PLATFORM_UNIX) entry.unixMode else 0)
            }
        }
        for ((linkTarget, linkPath) in symlinks) {
            val link = base.resolve(linkPath.removePrefix("./")).normalize()
            if (!link.startsWith(base)) continue
            link.parent?.let { Files.createDirectories(it) }
            Files.deleteIfExists(link)
            try {
                Files.createSymbolicLink(link, java.nio.file.Paths.get(linkTarget))
            } catch (e: Exception) {
                Log.w(TAG, "Failed to symlink $link -> $linkTarget: ${e.message}")
            }
        }
        // The old prefix goes only once the staging tree is complete.
        if (prefix.exists()) prefix.deleteRecursively()
        if (!staging.renameTo(prefix)) throw IOException("Cannot move $staging to $prefix")
    }

    /** Applies the permission bits of a POSIX [mode]; mode 0 (not made on Unix) keeps the defaults. */
    private fun applyMode(file: File, mode: Int) {
        if (mode == 0) return
        file.setReadable(mode and 0b100_100_100 != 0, mode and 0b000_100_100 == 0)
        file.setWritable(mode and 0b010_010_010 != 0, mode and 0b000_010_010 == 0)
        file.setExecutable(mode and 0b001_001_001 != 0, mode and 0b000_001_001 == 0)
    }
}

/**
 * Sets up the terminal environment before the first session: downloads the bootstrap archive and
 * extracts it, publishing the progress in [uiState].
 */
class TerminalSetup {
    private val mutableUiState = MutableStateFlow(
        TerminalUiState(
            needsDownload = !TerminalEnvironment.isInstalled,
            files = listOf(FileDownloadState("Bootstrap (${currentArchitecture()})", TerminalEnvironment.bootstrapFileName)),
        )
    )
    val uiState: StateFlow<TerminalUiState> get() = mutableUiState

    private fun updateFile(block: FileDownloadState.() -> FileDownloadState) =
        mutableUiState.update { state -> state.copy(files = state.files.map(block)) }

    suspend fun install() {
        val file = mutableUiState.value.files.single()
        val archive = File(Paths.tempDir.toString(), file.fileName)
        mutableUiState.update { it.copy(error = null) }
        updateFile { copy(status = FileDownloadStatus.Downloading, downloaded = 0, total = 0) }
        var failure: Throwable? = null
        listOf(DownloadableFile("${TerminalEnvironment.bootstrapUrl}/${file.fileName}", archive.path)).downloadAll(
            onFileProgress = { _, downloaded, total ->
                updateFile { copy(downloaded = downloaded, total = total ?: 0) }
            },
            onError = { _, error -> failure = error },
        )
        if (failure == null) {
            updateFile { copy(status = FileDownloadStatus.Extracting, downloaded = 0, total = 0) }
            failure = runCatching {
                withContext(Dispatchers.IO) {
                    TerminalEnvironment.extractBootstrap(archive, TerminalEnvironment.prefix) { done, total ->
                        updateFile { copy(downloaded = done, total = total) }
                    }
                }
            }.exceptionOrNull()
        }
        archive.delete()
        if (failure != null) {
            updateFile { copy(status = FileDownloadStatus.Failed) }
            mutableUiState.update { it.copy(error = failure) }
        } else {
            updateFile { copy(status = FileDownloadStatus.Done) }
            mutableUiState.update { it.copy(needsDownload = false) }
        }
    }
}
