package com.telmevel.util.shell

/**
 * The kind of shell a script is written for.
 */
enum class ShellKind {
    Posix,
}
