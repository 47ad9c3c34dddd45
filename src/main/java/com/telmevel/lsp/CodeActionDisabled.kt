package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Marks that the code action cannot currently be applied.
 */
@Serializable
data class CodeActionDisabled(val reason: String)
