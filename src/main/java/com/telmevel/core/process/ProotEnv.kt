package com.telmevel.core.process

import com.telmevel.core.terminal.TerminalEnvironment

/**
 * The variables of a program that runs inside the terminal's environment: its programs come
 * first on the PATH, its tmp folder is the TMPDIR.
 */
fun prootEnvVars(): Map<String, String> {
    val prefix = TerminalEnvironment.prefix.path
    return mapOf(
        "PREFIX" to prefix,
        "PATH" to "$prefix/bin:" + (System.getenv("PATH") ?: "/usr/bin:/bin"),
        "TMPDIR" to "$prefix/tmp",
        "LANG" to "C.UTF-8",
        "TERM" to "xterm-256color",
    )
}
