package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * An execution summary.
 */
@Serializable
data class ExecutionSummary(
    val executionOrder: UInt,

    /**
     * If the execution was successful or not.
     */
    val success: Boolean?
)
