package com.telmevel.core.process

import io.matthewnelson.kmp.file.absolutePath2
import java.io.File

/**
 * Converts this [KxProcess] to a [ProcessBuilder].
 * This is useful for executing the process using java api.
 * @return ProcessBuilder instance.
 */
fun KxProcess.asJavaProcessBuilder(): ProcessBuilder {
    // Reading raw needs a spawned process.
    val wasSpawned = isSpawned
    val process = if (wasSpawned) this else spawn()

    val builder = process.raw
    // ProcessBuilder expects the executable first, followed by its arguments in order.
    val command = arrayOf(builder.command, *builder.args.toTypedArray())
    val processBuilder = ProcessBuilder(*command).apply {
        // These entries are added on top of the inherited environment and replace keys that are
        // already there.
        environment().putAll(builder.environment)
        builder.cwd?.let {
            directory(File(it.absolutePath2))
        }
    }
    // Only the configuration is carried into the returned builder, which the caller still has to
    // start.
    if (!wasSpawned) builder.destroy()
    return processBuilder
}
