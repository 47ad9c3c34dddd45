package com.telmevel.core.noderuntime

import com.telmevel.core.file.downloadFile
import com.telmevel.core.io.Paths
import com.telmevel.core.logging.KxLog
import com.telmevel.core.platform.Architecture
import com.telmevel.core.platform.currentArchitecture
import com.telmevel.core.process.Output
import io.ktor.http.Url
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream

/**
 * A node runtime: node and npm at [nodePath] and [npmPath], the system's found on PATH or the one
 * the app manages, which [install] downloads into the app's data folder. npm packages are
 * installed through it into a folder of their own.
 */
class ManagedNodeRuntime(private val nodePath: Path, private val npmPath: Path) : INodeRuntime {
    companion object {
        val log = KxLog.logger("NodeRuntime")

        /** The Node.js release the app downloads. */
        const val VERSION = "v22.12.0"

        /**
         * Where Node.js is downloaded from. The system property klyx.node.distUrl points it at
         * another server.
         */
        val distUrl: String
            get() = System.getProperty("klyx.node.distUrl") ?: "https://nodejs.org/dist"

        /**
         * The Node.js of the app's data folder: downloaded for the device's architecture and
         * extracted there on first use, found there from then on.
         */
        suspend fun install(): Result<ManagedNodeRuntime> = runCatching {
            val arch = when (currentArchitecture()) {
                Architecture.Aarch64 -> "arm64"
                Architecture.X8664 -> "x64"
                else -> "x86"
            }
            val name = "node-$VERSION-linux-$arch"
            val folder = File(Paths.dataDir.toString(), "node")
            if (!File(folder, name).exists()) withContext(Dispatchers.IO) {
                val archive = File(Paths.tempDir.toString(), "$name.tar.gz")
                downloadFile("$distUrl/$VERSION/$name.tar.gz", archive.path, DownloadProgressLogger, logDownloadComplete)
                // Extracted beside it first, so the folder only appears once complete.
                val staging = File(folder, "staging").apply { deleteRecursively() }
                extract(archive, staging)
                archive.delete()
                check(File(staging, name).renameTo(File(folder, name))) { "Cannot move $name into $folder" }
            }
            ManagedNodeRuntime(Path(folder.path, name, "bin", "node"), Path(folder.path, name, "bin", "npm"))
        }

        private fun extract(archive: File, folder: File) {
            TarArchiveInputStream(GzipCompressorInputStream(archive.inputStream().buffered())).use { tar ->
                while (true) {
                    val entry = tar.nextEntry ?: break
                    val target = File(folder, entry.name)
                    target.parentFile.mkdirs()
                    when {
                        entry.isDirectory -> target.mkdirs()
                        entry.isSymbolicLink -> Files.createSymbolicLink(target.toPath(), java.nio.file.Path.of(entry.linkName))
                        else -> {
                            target.outputStream().use { tar.copyTo(it) }
                            target.setExecutable(entry.mode and 0b001_001_001 != 0)
                        }
                    }
                }
            }
        }
    }

    override suspend fun copy(): INodeRuntime = ManagedNodeRuntime(nodePath, npmPath)

    override suspend fun binaryPath(): Result<Path> = runCatching {
        nodePath.also { check(SystemFileSystem.exists(it)) { "Node.js not found at $it" } }
    }

    override suspend fun runNpmSubcommand(
        directory: Path?,
        proxy: Url?,
        subcommand: String,
        args: Array<String>
    ): Result<Output> = runCatching {
        val command = listOf(npmPath.toString(), subcommand, *args) +
            proxy?.let { listOf("--proxy", it.toString()) }.orEmpty()
        log.info { "Running ${command.joinToString(" ")}" }
        withContext(Dispatchers.IO) {
            val builder = ProcessBuilder(command)
            directory?.let { builder.directory(File(it.toString())) }
            // npm's own scripts run with the runtime's node first on PATH.
            builder.environment()["PATH"] = "${nodePath.parent}:${builder.environment()["PATH"]}"
            val process = builder.start()
            val output = coroutineScope {
                val stdout = async { process.inputStream.bufferedReader().readText() }
                val stderr = async { process.errorStream.bufferedReader().readText() }
                Output(stdout.await(), stderr.await(), process.waitFor(), process.pid().toInt(), null)
            }
            check(output.isSuccess) { "npm $subcommand failed: ${output.stderr}" }
            output
        }
    }

    override suspend fun npmPackageInstalledVersion(
        localPackageDirectory: Path,
        name: String
    ): Result<String?> = runCatching {
        val packageJson = Path(localPackageDirectory, "node_modules", name, "package.json")
        if (!SystemFileSystem.exists(packageJson)) return@runCatching null
        val text = SystemFileSystem.source(packageJson).buffered().use { it.readString() }
        Json.parseToJsonElement(text).jsonObject["version"]?.jsonPrimitive?.content
    }
}

private val npmJson = Json { ignoreUnknownKeys = true }

/**
 * The version the npm registry tags as latest.
 */
suspend fun INodeRuntime.npmPackageLatestVersion(name: String): Result<String> =
    runNpmSubcommand(null, null, "info", arrayOf(name, "--json")).mapCatching { output ->
        val info = npmJson.decodeFromString(NpmInfo.serializer(), output.stdout)
        info.distTags.latest ?: info.versions.last()
    }

/**
 * Installs [packages] (`name@version`) into [directory]/node_modules.
 */
suspend fun INodeRuntime.npmInstallPackages(directory: Path, packages: List<String>): Result<Output> =
    runNpmSubcommand(directory, null, "install", (listOf("--save-exact", "--prefix", directory.toString()) + packages).toTypedArray())
