/*
 * Node runtime that holds one error and reports it as Result.failure from every operation, so
 * callers get that error back and no process or lookup is run.
 */
package com.telmevel.core.noderuntime

import com.telmevel.core.process.Output
import io.ktor.http.Url
import kotlinx.io.files.Path

data class UnavailableNodeRuntime(
    private val error: Throwable
) : INodeRuntime {
    /**
     * Wraps the message in a plain Throwable.
     */
    constructor(error: String) : this(Throwable(error))

    override suspend fun copy(): UnavailableNodeRuntime {
        // Resolves to the data-class copy, giving a new instance that keeps the same error.
        return copy(error)
    }

    override suspend fun binaryPath(): Result<Path> {
        return Result.failure(error)
    }

    override suspend fun runNpmSubcommand(
        directory: Path?,
        proxy: Url?,
        subcommand: String,
        args: Array<String>
    ): Result<Output> {
        return Result.failure(error)
    }

    override suspend fun npmPackageInstalledVersion(
        localPackageDirectory: Path,
        name: String
    ): Result<String?> {
        return Result.failure(error)
    }
}
