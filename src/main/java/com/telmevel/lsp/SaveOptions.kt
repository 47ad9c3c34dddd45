package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Save options.
 */
@Serializable
public data class SaveOptions(
    /**
     * The client supports sending include text content on save.
     */
    var includeText: Boolean? = null
)
