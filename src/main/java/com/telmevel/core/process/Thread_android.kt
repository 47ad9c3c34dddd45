package com.telmevel.core.process

/**
 * Converts a Java [java.lang.Thread] instance to the internal [Thread] wrapper.
 */
fun java.lang.Thread.wrap(): Thread = Thread(this)
