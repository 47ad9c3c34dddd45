/*
 * Pairs a source URL with a destination path; download passes both to downloadFile on the IO
 * dispatcher, along with an optional progress listener and a completion callback.
 */
package com.telmevel.core.file

import io.ktor.client.content.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class DownloadableFile(
    val url: String,
    val outputPath: String
) {
    suspend fun download(
        onComplete: suspend () -> Unit = {},
        onDownload: ProgressListener? = null,
    ): Unit = withContext(Dispatchers.IO) {
        downloadFile(url, outputPath, onDownload, onComplete)
    }
}
