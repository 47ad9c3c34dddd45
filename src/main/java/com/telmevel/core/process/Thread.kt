package com.telmevel.core.process

import android.os.Build

/**
 * Represents a thread that can be started and managed.
 * Provides a unified API to replace Java's Thread class.
 */
@Suppress("DEPRECATION")
class Thread(private val javaThread: java.lang.Thread) {

    companion object {
        /**
         * Creates a new, not yet started thread that runs [block].
         */
        fun create(
            name: String? = null,
            isDaemon: Boolean = false,
            block: () -> Unit
        ): Thread {
            // Anonymous subclass runs block on the new thread only once start is called; create
            // never starts it.
            val thread = object : java.lang.Thread() {
                override fun run() {
                    block()
                }
            }
            // A null name keeps the default name java.lang.Thread assigned at construction.
            name?.let { thread.name = it }
            // Daemon status may only change before start, which holds here since the thread is not
            // started yet.
            if (isDaemon) thread.isDaemon = true
            return Thread(thread)
        }

        /**
         * Returns the currently executing thread.
         *
         * @return the currently executing thread
         */
        fun currentThread(): Thread = java.lang.Thread.currentThread().wrap()

        /**
         * Causes the currently executing thread to sleep for the specified number
         * of milliseconds.
         *
         * @param millis the length of time to sleep in milliseconds
         * @throws InterruptedException if the current thread is interrupted
         */
        fun sleep(millis: Long) = java.lang.Thread.sleep(millis)

        /**
         * Causes the currently executing thread to yield to other threads.
         * This is a hint to the scheduler that the current thread is willing
         * to yield its current use of the processor.
         */
        fun yield() = java.lang.Thread.yield()

        /**
         * Returns the number of available processors.
         *
         * @return the number of available processors
         */
        fun availableProcessors(): Int = Runtime.getRuntime().availableProcessors()
    }

    /**
     * The name of the thread.
     */
    var name: String
        get() = javaThread.name
        set(value) {
            javaThread.name = value
        }

    /**
     * The identifier of the thread.
     */
    val id: Long
        get() = if (Build.VERSION.SDK_INT >= 36) {
            // threadId is used only from API 36; lower levels fall back to the id getter, whose
            // deprecation the class annotation suppresses.
            javaThread.threadId()
        } else {
            javaThread.id
        }

    /**
     * Is this thread a daemon thread?
     */
    var isDaemon: Boolean
        get() = javaThread.isDaemon
        set(value) {
            // java.lang.Thread throws IllegalThreadStateException if this is set after the thread
            // has started.
            javaThread.isDaemon = value
        }

    /**
     * The priority of this thread.
     * Valid priority values are between Thread.MIN_PRIORITY (1) and Thread.MAX_PRIORITY (10).
     */
    var priority: Int
        get() = javaThread.priority
        set(value) {
            // Clamped instead of letting setPriority throw on out-of-range values: 0 becomes 1, 15
            // becomes 10.
            javaThread.priority = value.coerceIn(java.lang.Thread.MIN_PRIORITY, java.lang.Thread.MAX_PRIORITY)
        }

    /**
     * Tests if this thread is alive.
     * A thread is alive if it has been started and has not yet died.
     */
    val isAlive: Boolean
        get() = javaThread.isAlive

    /**
     * Causes this thread to begin execution.
     */
    fun start() = javaThread.start()

    /**
     * Waits for this thread to die.
     */
    fun join() = javaThread.join()

    /**
     * Waits at most `millis` milliseconds for this thread to die.
     *
     * @param millis the maximum time to wait in milliseconds
     */
    fun join(millis: Long) = javaThread.join(millis)

    /**
     * Interrupts this thread.
     */
    fun interrupt() = javaThread.interrupt()

    /**
     * Tests if this thread has been interrupted.
     *
     * @return true if this thread has been interrupted
     */
    val isInterrupted: Boolean
        get() = javaThread.isInterrupted

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Thread) return false
        // Equality follows the wrapped thread, so two wraps of the same thread, such as repeated
        // currentThread calls, compare equal.
        return javaThread == other.javaThread
    }

    override fun hashCode(): Int = javaThread.hashCode()

    override fun toString(): String =
        "Thread(name=$name, id=$id, priority=$priority, daemon=$isDaemon, alive=$isAlive)"
}
