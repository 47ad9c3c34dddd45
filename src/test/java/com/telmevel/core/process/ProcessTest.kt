/*
 * Runs a real shell through process(...) to check that the command and arguments keep their order
 * and the working directory is set, and that an empty command is refused.
 */
package com.telmevel.core.process

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProcessTest {
    @Test
    fun processesCarryTheirCommandArgumentsAndDirectory() {
        // Canonical, so the path matches what pwd prints.
        val dir = File(System.getProperty("java.io.tmpdir")).canonicalFile
        // With nothing after the script, $0 is the shell's own name, so the output ends with sh.
        val builder = process("sh", "-c", "pwd; echo \$0") { changeDir(kotlinx.io.files.Path(dir.path)) }
            .asJavaProcessBuilder()
        assertEquals(listOf("sh", "-c", "pwd; echo \$0"), builder.command())
        val output = builder.start().inputStream.bufferedReader().readLines()
        assertEquals(listOf(dir.path, "sh"), output)

        assertThrows(IllegalArgumentException::class.java) { process(*emptyArray<String>()) }
    }
}
