/*
 * Publishes each message to a shared flow without suspending and ignores tryEmit's result.
 */
package com.telmevel.core.logging

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowLogger(private val flow: MutableSharedFlow<Message>) : Logger {
    override fun log(message: Message) {
        flow.tryEmit(message)
    }
}
