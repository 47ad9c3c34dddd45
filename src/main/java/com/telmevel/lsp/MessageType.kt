package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The message type.
 */
@JvmInline
@Serializable
public value class MessageType(
    public val value: Int
) {
    /**
     * Any Int is accepted, so values outside 1 to 5 still deserialize and pass through unchanged.
     */
    public companion object {
        /** An error message. */
        public val Error: MessageType = MessageType(1)
        /** A warning message. */
        public val Warning: MessageType = MessageType(2)
        /** An info message. */
        public val Info: MessageType = MessageType(3)
        /** A log message. */
        public val Log: MessageType = MessageType(4)
        /** A debug message. */
        public val Debug: MessageType = MessageType(5)
    }
}
