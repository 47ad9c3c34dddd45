/*
 * Builds a wrapped thread, naming it from a shared counter when no name is given, then applies the
 * priority and starts it unless start is false.
 */
@file:JvmName("ThreadKt")

package com.telmevel.core.process

fun thread(
    start: Boolean = true,
    name: String? = null,
    isDaemon: Boolean = false,
    priority: Int = 5,
    block: () -> Unit
): Thread {
    val thread = Thread.create(
        name = name ?: "Thread-${ThreadIdGenerator.nextId()}",
        isDaemon = isDaemon,
        block = block
    )
    // The setter clamps the value into 1..10, so priority 0 becomes 1.
    thread.priority = priority
    if (start) thread.start()
    return thread
}
