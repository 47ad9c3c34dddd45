package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Parameters of a cancel notification; the id may be a number or a string.
 */
@Serializable
data class CancelParams(
    /**
     * The request id to cancel.
     */
    val id: OneOf<Int, String>
)
