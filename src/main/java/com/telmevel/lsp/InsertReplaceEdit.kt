package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Both ranges share newText; which range applies depends on whether insert or replace is
 * requested.
 */
@Serializable
data class InsertReplaceEdit(
    /**
     * The string to be inserted.
     */
    val newText: String,
    /**
     * The range if the insert is requested
     */
    val insert: Range,
    /**
     * The range if the replace is requested.
     */
    val replace: Range,
)
