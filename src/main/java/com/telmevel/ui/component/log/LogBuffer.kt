package com.telmevel.ui.component.log

import com.telmevel.core.logging.FlowLogger
import com.telmevel.core.logging.Logger
import com.telmevel.core.logging.Message
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.runningFold

/**
 * Keeps the last [capacity] log messages; register [logger] with KxLog to fill it.
 */
class LogBuffer(private val capacity: Int = 1000) {
    private val messages = MutableSharedFlow<Message>(
        replay = capacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val logger: Logger = FlowLogger(messages)

    /**
     * Each collector starts from the kept messages and gets the growing list after each new one.
     */
    val logs: Flow<List<Message>> = messages.runningFold(emptyList()) { list, message ->
        (list + message).takeLast(capacity)
    }
}
