/*
 * Serializable, mutable record pairing a line number with that line's text.
 */
package com.telmevel.editor.compose.text.buffer

import kotlinx.serialization.Serializable

@Serializable
data class VisitedLine(var lineNumber: Int, var value: String)
