/*
 * Streams HTTP GET responses into files, either one at a time or as a batch with a cap on how many
 * run at once. downloadFile opens the output file, runs a GET with long timeouts and a progress
 * listener, rejects non-2xx statuses, copies the body to disk and then calls onComplete.
 * downloadAll first sums content lengths from HEAD requests, then starts one coroutine per file
 * behind a semaphore. Each file's running byte count is added into a shared atomic total. A
 * failing file goes to onError without stopping the others, and onAllComplete runs once every job
 * has finished.
 */
package com.telmevel.core.file

import com.telmevel.core.httpClient
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareGet
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyTo
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

suspend fun downloadFile(
    url: String,
    outputPath: String,
    onDownload: ProgressListener? = null,
    onComplete: suspend () -> Unit = {},
) {
    // The file is opened with truncation before the request, so a failed download still leaves an
    // empty or partial file at outputPath.
    val sink = SystemFileSystem.sink(Path(outputPath), append = false)

    try {
        httpClient.prepareGet {
            url(url)

            timeout {
                // The same 10-minute limit (600000 ms) covers the whole request, connecting and
                // socket inactivity.
                val timeoutDuration = 10.minutes.inWholeMilliseconds
                requestTimeoutMillis = timeoutDuration
                connectTimeoutMillis = timeoutDuration
                socketTimeoutMillis = timeoutDuration
            }

            onDownload(onDownload)
        }.execute { httpResponse ->
            if (httpResponse.status.value !in 200..299) {
                throw RuntimeException("Failed to download file. HTTP Status: ${httpResponse.status}")
            }

            val channel: ByteReadChannel = httpResponse.bodyAsChannel()
            val writeChannel = sink.asByteWriteChannel()
            channel.copyTo(writeChannel)
            // The write channel is flushed before onComplete so the bytes have reached the sink
            // when the callback runs.
            writeChannel.flushAndClose()
            onComplete()
        }
    } finally {
        // Runs on every path, including bad statuses and cancellation.
        sink.close()
    }
}

private fun DownloadableFile.asKxFile(): KxFile {
    return KxFile(outputPath)
}

suspend fun Collection<DownloadableFile>.downloadAll(
    concurrency: Int = 4,
    onFileProgress: suspend (file: KxFile, downloadedBytes: Long, totalBytes: Long?) -> Unit = { _, _, _ -> },
    onTotalProgress: suspend (downloadedBytes: Long, totalBytes: Long?) -> Unit = { _, _ -> },
    onComplete: suspend (file: KxFile) -> Unit = {},
    onError: suspend (file: KxFile, Throwable) -> Unit = { _, _ -> },
    onAllComplete: suspend () -> Unit = {},
) = supervisorScope {
    // At most `concurrency` downloads run at once; the rest suspend in withPermit until a permit
    // is free.
    val semaphore = Semaphore(concurrency)

    // HEAD requests run one after another before any download starts, and unknown lengths are
    // skipped: lengths 100, null and 50 give 150. If no length is known the sum is 0, and
    // onTotalProgress then receives null.
    val totalBytes = this@downloadAll
        .mapNotNull { file -> getContentLength(file.url) }
        .sum()

    val totalDownloadedBytes = atomic(0L)

    this@downloadAll.map { file ->
        launch {
            semaphore.withPermit {
                // Holds the last cumulative value seen for this file: callbacks of 40 and then 100
                // add 40 and then 60 to the total.
                var reportedBytes = 0L
                try {
                    withContext(Dispatchers.IO) {
                        downloadFile(
                            file.url,
                            file.outputPath,
                            ProgressListener { downloadedBytes, fileTotalBytes ->
                                onFileProgress(file.asKxFile(), downloadedBytes, fileTotalBytes)
                                // progress is cumulative per file, so only the new bytes go into the total
                                totalDownloadedBytes.addAndGet(downloadedBytes - reportedBytes)
                                reportedBytes = downloadedBytes
                                onTotalProgress(
                                    totalDownloadedBytes.value,
                                    if (totalBytes > 0) totalBytes else null
                                )
                            },
                            onComplete = { onComplete(file.asKxFile()) }
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it stops the scope instead of being reported as
                    // a file error.
                    throw e
                } catch (e: Throwable) {
                    // The error is reported and swallowed, so the other downloads keep running.
                    onError(file.asKxFile(), e)
                }
            }
        }
    }.joinAll()

    // Runs after all jobs are joined, even if some files failed.
    onAllComplete()
}

/**
 * Any failure of the HEAD request, or a missing Content-Length, gives null.
 */
suspend fun getContentLength(url: String): Long? = runCatching {
    httpClient.prepareRequest(url) { method = HttpMethod.Head }.execute()
        .contentLength()
}.getOrNull()
