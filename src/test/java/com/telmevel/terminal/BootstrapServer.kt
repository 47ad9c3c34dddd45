package com.telmevel.terminal

import com.telmevel.core.terminal.TerminalEnvironment
import java.io.File

/**
 * Runs the stand-in bootstrap server (stubs/terminal-bootstrap) and points the terminal's
 * download address at it.
 */
class BootstrapServer : AutoCloseable {
    private val process = ProcessBuilder("python3", File("stubs/terminal-bootstrap/server.py").absolutePath, "0")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()
    val url = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine()

    init {
        System.setProperty("klyx.terminal.bootstrapUrl", url)
        // This machine has no Android linker: env starts the shell in its place
        System.setProperty("klyx.terminal.linker", "/usr/bin/env")
        TerminalEnvironment.prefix.deleteRecursively()
    }

    override fun close() {
        process.destroy()
    }
}
