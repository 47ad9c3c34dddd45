package com.telmevel.editor.lsp

import com.telmevel.core.logging.Level

import java.io.IOException

class ErrorStreamReader(private val client: LanguageServerClient) {
    /**
     * Blocks until the server closes stderr, so it must run on its own thread.
     */
    fun read() {
        try {
            val errorReader = client.process.errorStream.bufferedReader()

            // every stderr line of the server goes to the log; blank lines become a separator
            errorReader.forEachLine { line ->
                if (client.logger.shouldLog(Level.Info)) {
                    client.logger.info(line.ifEmpty { "-----------------" })
                }
            }
        } catch (e: IOException) {
            // Closing the stream or failing to read ends reading with a warning, not an exception.
            if (client.logger.shouldLog(Level.Warning)) {
                client.logger.warn("LSP error stream closed or an error occurred while reading.", e)
            }
        }
    }
}
