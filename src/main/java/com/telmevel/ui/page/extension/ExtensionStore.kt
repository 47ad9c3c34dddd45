package com.telmevel.ui.page.extension

import com.telmevel.core.extension.ExtensionEntry
import com.telmevel.core.extension.ExtensionFetchException
import com.telmevel.core.extension.ExtensionInstallException
import com.telmevel.core.extension.extractRepoZip
import com.telmevel.core.file.DownloadableFile
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.downloadAll
import com.telmevel.core.httpClient
import com.telmevel.core.io.GithubRelease
import com.telmevel.extension.nodegraph.EXTENSION_ENTRY_FILE
import com.telmevel.extension.nodegraph.ExtensionManager
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Both endpoints are compile-time constants; the system property read by [hosted] serves them from
 * another host.
 */
private const val STORE_INDEX_URL = "https://store.example/extensions/index.json"

private const val WORKER_PUBLISH_URL = "https://publish.example"

/** Where the releases of an extension's repository are listed. */
private const val RELEASES_API_URL = "https://api.github.com"

/**
 * The system property klyx.extension.host (e.g. http://127.0.0.1:8080) stands in for the scheme and
 * host of the addresses above, so that the store can be served from another place.
 */
private fun hosted(url: String): String {
    val host = System.getProperty("klyx.extension.host") ?: return url
    return host.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
}

/** An extension the store lists: its id, the repository it lives in and the release to install. */
data class StoreExtension(
    val id: String,
    val submodule: String,
    val version: String,
)

/**
 * The extension store: its index maps extension ids to [ExtensionEntry]s; an extension is installed
 * from the zip archive of its repository at the release the entry names.
 */
class ExtensionStore(private val extensionManager: ExtensionManager) {
    private val json = Json { ignoreUnknownKeys = true }

    private suspend fun fetch(url: String): String {
        val response = httpClient.get(url)
        if (!response.status.isSuccess()) throw IllegalStateException("$url: HTTP ${response.status}")
        return response.bodyAsText()
    }

    suspend fun fetchExtensions(): List<StoreExtension> = try {
        json.decodeFromString<Map<String, ExtensionEntry>>(fetch(hosted(STORE_INDEX_URL)))
            .map { (id, entry) -> StoreExtension(id, entry.submodule, entry.version) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw ExtensionFetchException("Failed to fetch the extension store: ${e.message}", e)
    }

    suspend fun fetchExtension(id: String): StoreExtension? = fetchExtensions().find { it.id == id }

    /** Installs [extension] into its directory, replacing what was there, and loads it. */
    suspend fun install(extension: StoreExtension) {
        val archive = File(extensionManager.directory.toString(), "${extension.id}.zip")
        try {
            val release = json.decodeFromString<GithubRelease>(
                fetch(hosted("$RELEASES_API_URL/repos/${extension.submodule}/releases/tags/${extension.version}"))
            )
            archive.parentFile?.mkdirs()
            var failure: Throwable? = null
            listOf(DownloadableFile(release.zipballUrl, archive.path)).downloadAll(onError = { _, e -> failure = e })
            failure?.let { throw it }
            val target = KxFile(extensionManager.directoryOf(extension.id))
            withContext(Dispatchers.IO) {
                target.deleteRecursively()
                archive.readBytes().extractRepoZip(target)
                File(target.path, EXTENSION_ENTRY_FILE).writeText(
                    json.encodeToString(ExtensionEntry.serializer(), ExtensionEntry(extension.submodule, extension.version))
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ExtensionInstallException("Failed to install ${extension.id}: ${e.message}", e)
        } finally {
            archive.delete()
        }
        extensionManager.load(extensionManager.directoryOf(extension.id))
    }
}
