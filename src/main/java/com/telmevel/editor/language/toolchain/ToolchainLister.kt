package com.telmevel.editor.language.toolchain

import com.telmevel.core.app.App
import com.telmevel.util.shell.ShellKind
import okio.Path

/**
 * Both suspending calls take an optional project environment, which defaults to null when the
 * caller has none.
 */
interface ToolchainLister {
    /**
     * List all known toolchains for a given path.
     */
    suspend fun list(
        worktreeRoot: Path,
        subrootRelativePath: Path,
        projectEnv: Map<String, String>? = null,
    ): ToolchainList

    /**
     * Given a user-created toolchain, resolve lister-specific details.
     * Put another way: fill in the details of the toolchain so the user does
     * not have to.
     */
    suspend fun resolve(
        path: Path,
        projectEnv: Map<String, String>? = null,
    ): Result<Toolchain>

    /**
     * Returns command lines written for the given shell kind.
     */
    fun activationScript(
        toolchain: Toolchain,
        shell: ShellKind,
        cx: App,
    ): List<String>

    fun meta(): ToolchainMetadata
}
