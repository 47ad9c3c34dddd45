/*
 * Carries Unregistration entries, serialized under the key "unregisterations", as spelled.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class UnregistrationParams(
    val unregisterations: List<Unregistration>
)
