/*
 * Serializable signature-help capabilities with three nullable fields that default to null, where
 * dynamicRegistration implements the DynamicRegistrationCapabilities property.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class SignatureHelpCapabilities(
    override var dynamicRegistration: Boolean? = null,
    var signatureInformation: SignatureInformationCapabilities? = null,
    var contextSupport: Boolean? = null
) : DynamicRegistrationCapabilities
