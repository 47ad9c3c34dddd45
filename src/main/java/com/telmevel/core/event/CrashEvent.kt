/*
 * Groups the crashing thread, its throwable and a log file that may be null.
 */
package com.telmevel.core.event

import com.telmevel.core.file.KxFile
import com.telmevel.core.process.Thread

data class CrashEvent(
    val thread: Thread,
    val throwable: Throwable,
    val logFile: KxFile?
)
