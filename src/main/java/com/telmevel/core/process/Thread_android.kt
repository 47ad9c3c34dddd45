package com.telmevel.core.process

/**
 * Converts a Java [java.lang.Thread] instance to the internal [Thread] wrapper.
 */
fun java.lang.Thread.wrap(): Thread = Thread(this)

/**
 * java.lang.Thread.threadId() exists from Java 19 and Android 36; this build compiles against
 * Java 17, where the thread id is read through the older getter.
 */
@Suppress("DEPRECATION")
internal fun java.lang.Thread.threadId(): Long = id
