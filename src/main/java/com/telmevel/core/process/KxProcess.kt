package com.telmevel.core.process

import io.matthewnelson.kmp.process.Process

/**
 * A process described by its builder; it runs from spawn() until destroy().
 */
class KxProcess(private val builder: Process.Builder) {
    private var process: Process? = null

    val isSpawned: Boolean
        get() = process != null

    val raw: Process
        get() = checkNotNull(process) { "The process has not been spawned" }

    fun spawn(): KxProcess = apply { process = builder.spawn() }

    fun destroy() {
        process?.destroy()
    }
}
