/*
 * Holds a label with optional edits; each TextEdit, including list elements, is encoded by
 * TextEditSerializer.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ColorPresentation(val label: String, val textEdit: @Serializable(with = TextEditSerializer::class) TextEdit?, val additionalTextEdits: List<@Serializable(with = TextEditSerializer::class) TextEdit>?)
