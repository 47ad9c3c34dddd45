package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Parameters for the `$/logTrace` notification.
 *
 * This is used by servers to log detailed trace information.
 */
@Serializable
data class LogTraceParams(
    val message: String,
    val verbose: String?,
)
