/*
 * Serializable span delimited by a start Position and an end Position.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class Range(val start: Position, val end: Position)
