/*
 * Immutable snapshot of one file's download, with byte counts and a status.
 */
package com.telmevel.core.terminal

data class FileDownloadState(
    val displayName: String,
    val fileName: String,
    val status: FileDownloadStatus = FileDownloadStatus.Pending,
    val downloaded: Long = 0,
    val total: Long = 0,
) {
    /**
     * A zero total gives 0 rather than dividing by zero; 50 of 200 bytes gives 0.25.
     */
    val progress: Float
        get() = if (total == 0L) 0f else downloaded.toFloat() / total
}
