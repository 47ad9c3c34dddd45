package com.telmevel.settings

/**
 * Wraps a ULong, so 42uL formats as "42" rather than "WorktreeId(value=42)".
 */
@JvmInline
value class WorktreeId(val value: ULong) {
    // Prints only the unsigned number
    override fun toString(): String = value.toString()
}
