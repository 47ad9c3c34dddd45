package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes with that capability unset;
 * dynamicRegistration replaces the interface's null getter with a stored property.
 */
@Serializable
data class DocumentSymbolCapabilities(
    override var dynamicRegistration: Boolean? = null,

    // Specific capabilities for the SymbolKind in the textDocument/
    // symbol request.
    var symbolKind: SymbolKindCapabilities? = null,

    // The client support hierarchical document symbols.
    var hierarchicalDocumentSymbolSupport: Boolean? = null,

    // The client supports tags on `SymbolInformation`. Tags are supported on
    // `DocumentSymbol` if `hierarchicalDocumentSymbolSupport` is set to true.
    // Clients supporting tags have to handle unknown tags gracefully.
    var tagSupport: SymbolTagSupportCapabilities? = null,

    // The client supports an additional label for document symbol providers.
    var labelSupport: Boolean? = null
) : DynamicRegistrationCapabilities
