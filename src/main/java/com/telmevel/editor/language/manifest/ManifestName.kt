/*
 * Wraps a string as a typed name that can still be used wherever text is expected.
 */
package com.telmevel.editor.language.manifest

/**
 * Kept as the bare string where possible, so wrapping usually allocates no extra object.
 */
@JvmInline
value class ManifestName(val value: String) : CharSequence by value
