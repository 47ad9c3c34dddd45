/*
 * Exposes app-private directories as kotlinx.io Paths, each built lazily from
 * ContextHolder.context on first read and then cached, so the context must be set before any
 * property is touched.
 */
package com.telmevel.core.io

import android.content.Context
import com.telmevel.core.ContextHolder
import kotlinx.io.files.Path

object Paths {
    val dataDir: Path by lazy {
        Path(ContextHolder.context.dataDir.path)
    }

    val configDir: Path by lazy {
        // getDir creates the named directory if it does not exist yet.
        Path(ContextHolder.context.getDir("config", Context.MODE_PRIVATE).path)
    }

    val tempDir: Path by lazy {
        Path(ContextHolder.context.cacheDir.path)
    }

    /**
     * The root that SandboxFileSystem resolves every path against: the app's files directory.
     */
    val root: Path by lazy {
        Path(ContextHolder.context.filesDir.path)
    }

    val logsDir: Path by lazy {
        Path(ContextHolder.context.getDir("logs", Context.MODE_PRIVATE).path)
    }
}
