/*
 * Exception for a repeated initialize; the message has a default and the cause defaults to null.
 */
package com.telmevel.lsp.server

class ServerAlreadyInitializedException(
    override val message: String? = "Server is already initialized",
    override val cause: Throwable? = null
) : Exception()
