/*
 * A notebook cell selector entry holding only the cell language.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class NotebookSelectorCell(val language: String)
