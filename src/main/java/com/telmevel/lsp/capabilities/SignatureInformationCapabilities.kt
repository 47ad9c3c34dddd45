package com.telmevel.lsp.capabilities

import com.telmevel.lsp.MarkupKind
import kotlinx.serialization.Serializable

/**
 * The client's capabilities for `SignatureInformation` literals.
 */
@Serializable
data class SignatureInformationCapabilities(
    /** Client supports these content formats for the documentation property, preferred first. */
    var documentationFormat: List<MarkupKind>? = null,
    /** Client capabilities specific to parameter information. */
    var parameterInformation: ParameterInformationCapabilities? = null,
    /** The client supports the `activeParameter` property on `SignatureInformation`. */
    var activeParameterSupport: Boolean? = null,
    /** The client supports the `activeParameter` property being null. */
    var noActiveParameterSupport: Boolean? = null,
)
