package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as its bare integer; the private constructor limits code to these three values.
 */
@Serializable
@JvmInline
value class FileChangeType private constructor(private val value: Int) {
    companion object {
        /**
         * The file got created.
         */
        val Created: FileChangeType = FileChangeType(1)

        /**
         * The file got changed.
         */
        val Changed: FileChangeType = FileChangeType(2)

        /**
         * The file got deleted.
         */
        val Deleted: FileChangeType = FileChangeType(3)
    }
}
