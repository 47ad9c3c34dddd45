package com.telmevel.core.noderuntime

import com.telmevel.core.logging.KxLog
import com.telmevel.core.process.Output
import io.ktor.http.Url
import java.io.File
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

/**
 * The node runtime the app manages: node and npm at the paths of [options]. npm packages are
 * installed through it into a folder of their own.
 */
class ManagedNodeRuntime(private val options: NodeBinaryOptions = NodeBinaryOptions()) : INodeRuntime {
    companion object {
        val log = KxLog.logger("NodeRuntime")
    }

    override suspend fun copy(): INodeRuntime = ManagedNodeRuntime(options)

    override suspend fun binaryPath(): Result<Path> = runCatching {
        options.nodePath.also { check(SystemFileSystem.exists(it)) { "Node.js not found at $it" } }
    }

    override suspend fun runNpmSubcommand(
        directory: Path?,
        proxy: Url?,
        subcommand: String,
        args: Array<String>
    ): Result<Output> = runCatching {
        val command = listOf(options.npmPath.toString(), subcommand, *args) +
            proxy?.let { listOf("--proxy", it.toString()) }.orEmpty()
        log.info { "Running ${command.joinToString(" ")}" }
        withContext(Dispatchers.IO) {
            val builder = ProcessBuilder(command)
            directory?.let { builder.directory(File(it.toString())) }
            // npm's own scripts run with the runtime's node first on PATH.
            builder.environment()["PATH"] = "${options.nodePath.parent}:${builder.environment()["PATH"]}"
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
