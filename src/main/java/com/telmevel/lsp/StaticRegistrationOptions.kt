/*
 * Sealed serializable interface whose implementations each expose an optional string id.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
sealed interface StaticRegistrationOptions {
    val id: String?
}
