/*
 * Wraps a code point; only code inside this class can create one.
 */
package com.telmevel.terminal.ui

@JvmInline
internal value class ResolvedKey private constructor(val codePoint: Int)
