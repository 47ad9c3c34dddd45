/*
 * Serializable holder for one optional refactoring flag.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The flag defaults to null when not given.
 */
@Serializable
data class WorkspaceEditMetadata(
    var isRefactoring: Boolean? = null
)
