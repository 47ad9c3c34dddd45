/*
 * Serializable result holding an applied flag, plus an optional failure reason and failed change
 * number.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ApplyWorkspaceEditResult(
    val applied: Boolean,
    var failureReason: String? = null,
    var failedChange: UInt? = null
)
