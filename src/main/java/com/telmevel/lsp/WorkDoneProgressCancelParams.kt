/*
 * Serializable parameters holding a single token that is either an Int or a String.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class WorkDoneProgressCancelParams(
    val token: OneOf<Int, String>
)
