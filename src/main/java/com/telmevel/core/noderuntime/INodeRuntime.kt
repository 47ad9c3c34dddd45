/*
 * Contract for a Node.js runtime that finds its binary, runs npm subcommands in an optional
 * directory through an optional proxy, and reads a package's installed version. Every operation
 * suspends and returns its outcome as a Result.
 */
package com.telmevel.core.noderuntime

import com.telmevel.core.process.Output

import io.ktor.http.Url

import kotlinx.io.files.Path

/**
 * Represents the node runtime implementation
 */
interface INodeRuntime {
    suspend fun copy(): INodeRuntime

    suspend fun binaryPath(): Result<Path>

    suspend fun runNpmSubcommand(
        directory: Path?,
        proxy: Url?,
        subcommand: String,
        args: Array<String>
    ): Result<Output>

    suspend fun npmPackageInstalledVersion(
        localPackageDirectory: Path,
        name: String
    ): Result<String?>
}
