package com.telmevel.lsp.server

import java.io.InputStream
import java.io.OutputStream
import kotlinx.io.asSink
import kotlinx.io.asSource

/**
 * Creates a new [LanguageServer] instance with the given client and connection.
 *
 * @param client The client instance to use
 * @param in The input stream to read from
 * @param out The output stream to write to
 * @return A new [LanguageServer] instance
 */
fun LanguageServer(
    client: LanguageClient,
    `in`: InputStream,
    out: OutputStream,
): LanguageServer = LanguageServer(
    client = client,
    `in` = `in`.asSource(),
    out = out.asSink(),
)
