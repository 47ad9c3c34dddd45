/*
 * Sorts failures from probing for a system Node.js into two kinds, each wrapping its throwable.
 */
package com.telmevel.core.noderuntime

internal sealed interface DetectError {
    val error: Throwable

    /**
     * Chosen when Node.js is absent from PATH, not for other failures.
     */
    data class NotInPath(override val error: Throwable) : DetectError {
        override fun toString() = "system Node.js wasn't found on PATH: $error"
    }

    data class Other(override val error: Throwable) : DetectError {
        override fun toString() = "checking system Node.js failed with error: $error"
    }
}
