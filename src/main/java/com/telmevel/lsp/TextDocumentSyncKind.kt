package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Defines how the host handles synchronization with the server.
 */
@JvmInline
@Serializable
value class TextDocumentSyncKind private constructor(private val value: Int) {
    /**
     * Serialized as the bare Int, so Incremental is written as 2; these numbers follow the
     * Language Server Protocol, and changing one breaks agreement with servers.
     */
    companion object {
        /**
         * Documents should not be synced at all.
         */
        val None: TextDocumentSyncKind = TextDocumentSyncKind(0)

        /**
         * Documents are synced by always sending the full content
         * of the document.
         */
        val Full: TextDocumentSyncKind = TextDocumentSyncKind(1)

        /**
         * Documents are synced by sending the full content on open.
         * After that only incremental updates to the document are
         * sent.
         */
        val Incremental: TextDocumentSyncKind = TextDocumentSyncKind(2)
    }
}
