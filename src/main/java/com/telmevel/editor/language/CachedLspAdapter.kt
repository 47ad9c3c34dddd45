package com.telmevel.editor.language

import kotlinx.serialization.json.JsonElement

/**
 * A language server the editor can start: its name, how its binary is installed and the
 * initialization options it is started with.
 */
class CachedLspAdapter(
    val name: String,
    private val installer: LspInstaller,
    val initializationOptions: JsonElement? = null,
) {
    /**
     * The user's binary, else the one installed before, else the latest version installed now.
     */
    suspend fun binary(delegate: LspAdapterDelegate): LanguageServerBinary {
        installer.checkIfUserInstalled(delegate)?.let { return it }
        val containerDir = delegate.languageServerDownloadDir(name)
        installer.cachedServerBinary(containerDir, delegate)?.let { return it }
        delegate.updateStatus(name, BinaryStatus.CheckingForUpdate)
        val version = installer.fetchLatestServerVersion(delegate)
        delegate.updateStatus(name, BinaryStatus.Downloading)
        return installer.fetchServerBinary(version, containerDir, delegate)
    }
}
