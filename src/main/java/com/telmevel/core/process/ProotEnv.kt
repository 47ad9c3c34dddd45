package com.telmevel.core.process

/**
 * The environment of a program run in the app's Linux userland, as the terminal's programs are:
 * the userland's program folders on PATH and a UTF-8 locale.
 */
fun prootEnvVars(): Map<String, String> = mapOf(
    "PATH" to "/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin",
    "LANG" to "C.UTF-8",
)
