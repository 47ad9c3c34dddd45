/*
 * Ktor progress listener that logs each Node.js download update through ManagedNodeRuntime's
 * logger; the total is null when the length is unknown.
 */
package com.telmevel.core.noderuntime

import io.ktor.client.content.ProgressListener

internal object DownloadProgressLogger : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        with(ManagedNodeRuntime) {
            log.info { "[Node.js] Downloaded $bytesSentTotal bytes of $contentLength" }
        }
    }
}
