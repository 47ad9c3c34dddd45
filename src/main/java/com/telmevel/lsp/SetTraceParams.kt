/*
 * Wraps one TraceValue so that it serializes as an object with a single value field.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class SetTraceParams(
    val value: TraceValue
)
