package com.telmevel.editor.language.toolchain

import com.telmevel.core.app.App
import okio.Path

/**
 * A null result means no toolchain is active for that language and path.
 */
interface LanguageToolchainStore {
    /**
     * Returns the active toolchain for the given language name and path.
     */
    suspend fun activeToolchain(
        worktreeId: Long,
        relativePath: Path,
        languageName: String,
        cx: App,
    ): Toolchain?
}
