package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * The token is either an integer or a string; null sends no token.
 */
@Serializable
sealed class WorkDoneProgressParams(
    /**
     * An optional token that a server can use to report work done progress.
     */
    var workDoneToken: OneOf<Int, String>? = null,
)
