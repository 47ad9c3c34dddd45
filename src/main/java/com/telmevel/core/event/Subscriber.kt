/*
 * A suspending handler for events of type E.
 */
package com.telmevel.core.event

interface Subscriber<E> {
    suspend fun onEvent(event: E)
}
