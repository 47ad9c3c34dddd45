/*
 * Wraps a suspending error callback so callers can invoke it like a function.
 */
package com.telmevel.core.event

internal class ErrorRelay(
    private val onError: suspend (Throwable) -> Unit
) {

    suspend operator fun invoke(e: Throwable) {
        onError(e)
    }
}
