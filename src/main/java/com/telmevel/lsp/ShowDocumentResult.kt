/*
 * Serializes one required success flag as an object holding a single Boolean field.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ShowDocumentResult(
    val success: Boolean
)
