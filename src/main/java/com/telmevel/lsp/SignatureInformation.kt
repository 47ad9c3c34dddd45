/*
 * Holds one signature's label, optional string-or-markup documentation, its parameters and an
 * unsigned active-parameter index for serialization.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
data class SignatureInformation(
    val label: String,
    val documentation: OneOf<String, MarkupContent>?,
    val parameters: List<ParameterInformation>?,
    val activeParameter: UInt?
)
