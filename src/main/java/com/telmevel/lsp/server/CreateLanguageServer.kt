/*
 * Builds the default server, giving each one its own new CoroutineScope on Dispatchers.Default
 * rather than a shared one.
 */
package com.telmevel.lsp.server

import com.telmevel.lsp.server.internal.LanguageServerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.io.RawSink
import kotlinx.io.RawSource

fun createLanguageServer(
    client: LanguageClient,
    `in`: RawSource,
    out: RawSink,
): LanguageServer = LanguageServerImpl(
    CoroutineScope(Dispatchers.Default),
    client,
    `in`,
    out,
)
