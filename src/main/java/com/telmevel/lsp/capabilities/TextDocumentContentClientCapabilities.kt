package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Text document content client capabilities.
 */
@Serializable
data class TextDocumentContentClientCapabilities(
    /**
     * Whether the implementation supports dynamic registration.
     * If this is set to `true` the client supports the new
     * `TextDocumentContentRegistrationOptions` return value
     * for the corresponding server capability as well.
     */
    override var dynamicRegistration: Boolean? = null
) : DynamicRegistrationCapabilities
