/*
 * Suspend callback that logs the end of the Node.js download, before extraction.
 */
package com.telmevel.core.noderuntime

internal val logDownloadComplete: suspend () -> Unit = {
    with(ManagedNodeRuntime) {
        log.info { "Download of Node.js complete, extracting..." }
    }
}
