/*
 * Wraps a ResponseError in a throwable exception whose message carries the error's message and
 * data.
 */
package com.telmevel.lsp.server

import com.telmevel.lsp.ResponseError

class ResponseErrorException(error: ResponseError) : Exception() {
    override val message: String = "Request failed: ${error.message}. Data: ${error.data}"
}

fun ResponseError.wrap() = ResponseErrorException(this)
