/*
 * Wraps a list of CodeActionKind values in a valueSet field that kotlinx.serialization can encode
 * and decode.
 */
package com.telmevel.lsp.capabilities

import com.telmevel.lsp.CodeActionKind
import kotlinx.serialization.Serializable

@Serializable
data class CodeActionKindCapabilities(val valueSet: List<CodeActionKind>)
