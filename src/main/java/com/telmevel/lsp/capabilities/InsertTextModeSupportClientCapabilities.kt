/*
 * Serializable list of the InsertTextMode values the client supports; valueSet has no default, so
 * it must be supplied.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.InsertTextMode
import kotlinx.serialization.Serializable

@Serializable
data class InsertTextModeSupportClientCapabilities(
    val valueSet: MutableList<InsertTextMode>
)
