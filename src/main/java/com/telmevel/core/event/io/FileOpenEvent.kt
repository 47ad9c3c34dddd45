/*
 * Pairs a file with a worktree, which defaults to file.parentFile when omitted.
 */
package com.telmevel.core.event.io

import com.telmevel.core.file.KxFile

data class FileOpenEvent(
    val file: KxFile,
    val worktree: KxFile? = file.parentFile
)
