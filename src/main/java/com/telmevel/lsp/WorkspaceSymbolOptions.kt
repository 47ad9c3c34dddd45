package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Server capabilities for a [WorkspaceSymbolRequest].
 */
@Serializable
open class WorkspaceSymbolOptions(var resolveProvider: Boolean? = null) : WorkDoneProgressOptions()
