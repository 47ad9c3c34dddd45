package com.telmevel.core.process

import io.matthewnelson.kmp.process.Process
import io.matthewnelson.kmp.process.changeDir
import java.io.File
import kotlinx.io.files.Path

/**
 * The character between entries in PATH-style lists, which is ':' on Unix and Android and ';' on
 * Windows.
 */
val SystemPathSeparator: Char = File.pathSeparatorChar

/**
 * Sets the working directory for the process builder.
 *
 * @param dir The working directory to set, as a [Path].
 */
public fun Process.Builder.changeDir(dir: Path) {
    // The library's changeDir takes a java.io.File, so the path goes through its string form.
    changeDir(File(dir.toString()))
}
