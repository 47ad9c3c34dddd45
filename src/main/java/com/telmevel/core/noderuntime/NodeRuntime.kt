/*
 * Chooses a Node.js runtime and forwards each INodeRuntime call to it. instance() holds a mutex,
 * compares the current options with those the cached runtime was chosen for, and calls choose()
 * when they differ. choose() tries node on the terminal environment's PATH, then
 * ManagedNodeRuntime.install(). If both are off or both fail, it returns an UnavailableNodeRuntime
 * holding the reasons joined by "; ".
 */
package com.telmevel.core.noderuntime

import com.telmevel.core.httpClient
import com.telmevel.core.process.Output
import com.telmevel.core.process.prootEnvVars
import com.telmevel.core.process.which
import io.ktor.http.Url
import java.io.FileNotFoundException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.io.files.Path

/**
 * The node runtime npm packages are installed and run through, chosen once per [options] and kept:
 * the system Node.js found on the terminal environment's PATH (once [shellEnvLoaded]) when the
 * options allow a lookup, else the managed one when they allow a download, else an unavailable one
 * that holds why.
 */
class NodeRuntime(options: StateFlow<NodeBinaryOptions>, shellEnvLoaded: CompletableDeferred<Unit>) : INodeRuntime {
    private val state = NodeRuntimeState(httpClient, null, null, options, shellEnvLoaded)
    private val mutex = Mutex()

    /**
     * The lock keeps concurrent calls from each running choose(), which can suspend on the shell
     * environment or on a download.
     */
    private suspend fun instance(): INodeRuntime = mutex.withLock {
        val options = state.options.value
        // E.g. turning allowPathLookup off makes the next call choose again, while equal options
        // reuse the cached runtime.
        if (state.lastOptions != options) {
            state.instance = choose(options)
            state.lastOptions = options
        }
        state.instance!!
    }

    private suspend fun choose(options: NodeBinaryOptions): INodeRuntime {
        val errors = mutableListOf<String>()
        if (options.allowPathLookup) {
            // Suspends until shellEnvLoaded is completed, however long that takes.
            state.shellEnvLoaded.await()
            // This PATH has the terminal prefix's bin first, so a node there wins over any other.
            val found = which("node", prootEnvVars().getValue("PATH"))
            // npm is taken from the folder node was found in, e.g. /x/bin/node gives /x/bin/npm,
            // and the first hit returns from choose() at once.
            found.getOrNull()?.let { return ManagedNodeRuntime(it, Path(it.parent!!, "npm")) }
            // A lookup that threw is kept apart from one that found nothing.
            val error = found.exceptionOrNull()?.let { DetectError.Other(it) } ?: DetectError.NotInPath(FileNotFoundException("node"))
            ManagedNodeRuntime.log.info { "$error" }
            errors += "$error"
        }
        if (options.allowBinaryDownload) {
            ManagedNodeRuntime.install().onSuccess { return it }.onFailure { errors += "downloading Node.js failed: $it" }
        }
        // With both options false no error is gathered, hence the fallback text.
        return UnavailableNodeRuntime(errors.ifEmpty { listOf("Node.js may be neither looked up on PATH nor downloaded") }.joinToString("; "))
    }

    override suspend fun copy(): INodeRuntime = instance().copy()

    override suspend fun binaryPath(): Result<Path> = instance().binaryPath()

    override suspend fun runNpmSubcommand(
        directory: Path?,
        proxy: Url?,
        subcommand: String,
        args: Array<String>
    ): Result<Output> = instance().runNpmSubcommand(directory, proxy, subcommand, args)

    override suspend fun npmPackageInstalledVersion(
        localPackageDirectory: Path,
        name: String
    ): Result<String?> = instance().npmPackageInstalledVersion(localPackageDirectory, name)
}
