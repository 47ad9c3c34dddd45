/*
 * Pairs source text with its language identifier for serialization.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CodeBlock(val language: String, val value: String)
