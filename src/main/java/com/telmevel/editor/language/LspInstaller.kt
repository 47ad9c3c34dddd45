package com.telmevel.editor.language

import com.telmevel.core.file.toOkioPath
import com.telmevel.core.noderuntime.INodeRuntime
import com.telmevel.core.noderuntime.npmInstallPackages
import com.telmevel.core.noderuntime.npmPackageLatestVersion
import kotlinx.io.files.Path as IoPath
import okio.Path
import okio.Path.Companion.toPath

/**
 * The program that runs a language server: its path, its arguments and what it adds to the
 * environment.
 */
data class LanguageServerBinary(
    val path: Path,
    val arguments: List<String> = emptyList(),
    val env: Map<String, String> = emptyMap(),
)

/**
 * Finds or installs the binary of a language server.
 */
interface LspInstaller {
    /**
     * The binary the user installed (found on PATH), or null.
     */
    suspend fun checkIfUserInstalled(delegate: LspAdapterDelegate): LanguageServerBinary?

    /**
     * The binary installed into [containerDir] before, or null.
     */
    suspend fun cachedServerBinary(containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary?

    suspend fun fetchLatestServerVersion(delegate: LspAdapterDelegate): String

    /**
     * Installs [version] into [containerDir] and returns its binary.
     */
    suspend fun fetchServerBinary(version: String, containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary
}

/**
 * A language server published as an npm package, installed and run through the node runtime.
 * [serverPath] is its script inside the package; [binaryName] its command when the user
 * installed it on PATH; [extraPackages] are installed beside it.
 */
class NpmLspInstaller(
    private val nodeRuntime: INodeRuntime,
    private val packageName: String,
    private val serverPath: String,
    private val binaryName: String,
    private val extraPackages: List<String> = emptyList(),
) : LspInstaller {
    override suspend fun checkIfUserInstalled(delegate: LspAdapterDelegate): LanguageServerBinary? =
        delegate.which(binaryName)?.let { LanguageServerBinary(it, listOf("--stdio")) }

    override suspend fun cachedServerBinary(containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary? {
        nodeRuntime.npmPackageInstalledVersion(IoPath(containerDir.toString()), packageName).getOrNull() ?: return null
        return binary(containerDir)
    }

    override suspend fun fetchLatestServerVersion(delegate: LspAdapterDelegate): String =
        nodeRuntime.npmPackageLatestVersion(packageName).getOrThrow()

    override suspend fun fetchServerBinary(version: String, containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary {
        nodeRuntime.npmInstallPackages(IoPath(containerDir.toString()), listOf("$packageName@$version") + extraPackages).getOrThrow()
        return binary(containerDir)
    }

    private suspend fun binary(containerDir: Path) = LanguageServerBinary(
        nodeRuntime.binaryPath().getOrThrow().toOkioPath(),
        listOf((containerDir / "node_modules" / packageName / serverPath).toString(), "--stdio"),
    )
}

/**
 * A language server the user gives as a command: [command] (a name found on PATH, else a path)
 * run with [arguments]. It needs no install.
 */
class CommandLspInstaller(private val command: String, private val arguments: List<String>) : LspInstaller {
    override suspend fun checkIfUserInstalled(delegate: LspAdapterDelegate): LanguageServerBinary =
        LanguageServerBinary(delegate.which(command) ?: command.toPath(), arguments)

    override suspend fun cachedServerBinary(containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary? = null

    override suspend fun fetchLatestServerVersion(delegate: LspAdapterDelegate): String = error("$command needs no install")

    override suspend fun fetchServerBinary(version: String, containerDir: Path, delegate: LspAdapterDelegate): LanguageServerBinary =
        error("$command needs no install")
}
