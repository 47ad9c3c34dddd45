/*
 * Serializable holder for the list of code action tags a client accepts.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.CodeActionTag
import kotlinx.serialization.Serializable

@Serializable
data class CodeActionTagSupportClientCapabilities(
    val valueSet: List<CodeActionTag>,
)
