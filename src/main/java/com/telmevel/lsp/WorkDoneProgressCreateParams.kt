package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class WorkDoneProgressCreateParams(
    /** The token to be used to report progress. */
    val token: OneOf<Int, String>
)
