/*
 * Immutable terminal screen state: a download flag, per-file progress and an optional error.
 */
package com.telmevel.core.terminal

data class TerminalUiState(
    val needsDownload: Boolean = false,
    val files: List<FileDownloadState> = emptyList(),
    val error: Throwable? = null
)
