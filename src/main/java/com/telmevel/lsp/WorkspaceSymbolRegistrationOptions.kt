package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Registration options for a [WorkspaceSymbolRequest].
 */
@Serializable
class WorkspaceSymbolRegistrationOptions : WorkspaceSymbolOptions()
