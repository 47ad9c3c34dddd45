/*
 * Contract: report whether a KxFile is supported, then run it as a suspending call.
 */
package com.telmevel.core.runner

import com.telmevel.core.file.KxFile

interface CodeRunner {
    fun canRun(file: KxFile): Boolean
    suspend fun run(file: KxFile)
}
