package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * General parameters to unregister a request or notification.
 */
@Serializable
data class Unregistration(
    val id: String,
    val method: String
)
