/*
 * Throwing helpers typed Nothing, so they fit where any value is expected.
 */
package com.telmevel.core

fun unsupported(message: String = "Operation is not supported."): Nothing =
    throw UnsupportedOperationException(message)

fun unimplemented(): Nothing = throw NotImplementedError()
