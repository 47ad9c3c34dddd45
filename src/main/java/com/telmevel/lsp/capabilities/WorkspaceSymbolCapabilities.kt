package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Specific capabilities for the [WorkspaceSymbolRequest] request.
 */
@Serializable
data class WorkspaceSymbolCapabilities(
    override var dynamicRegistration: Boolean? = null,
    /**
     * Specific capabilities for the [SymbolKind] in the [WorkspaceSymbolRequest]
     */
    var symbolKind: SymbolKindCapabilities? = null,
    /**
     * The client support tags on [SymbolInformation] and \[WorkspaceSymbol\].
     * Clients supporting tags have to handle unknown tags gracefully.
     */
    var tagSupport: SymbolTagSupportCapabilities? = null,
    /**
     * The client support partial workspace symbols. The client will send the request
     * workspace/symbol/resolve to the server to resolve additional properties.
     */
    var resolveSupport: ResolveSupportCapabilities? = null,
) : DynamicRegistrationCapabilities
