package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Error carried by a failed response; data defaults to null and is the only mutable field.
 */
@Serializable
data class ResponseError(
    /**
     * A number indicating the error type that occurred.
     */
    val code: Int,

    /**
     * A string providing a short description of the error.
     */
    val message: String,

    /**
     * A primitive or structured value that contains additional
     * information about the error. Can be omitted.
     */
    var data: JsonElement? = null
)
