/*
 * Represents a CPU architecture as an inline Int code; the private constructor limits values to
 * the three companion constants.
 */
package com.telmevel.core.platform

@JvmInline
value class Architecture private constructor(val value: Int) {
    override fun toString(): String {
        // Compares against each constant's code; for example, 2 gives "x86_64".
        return when (value) {
            Aarch64.value -> "aarch64"
            X86.value -> "x86"
            X8664.value -> "x86_64"
            else -> "unknown"
        }
    }

    companion object {
        val Aarch64: Architecture = Architecture(0)
        val X86: Architecture = Architecture(1)
        val X8664: Architecture = Architecture(2)
    }
}
