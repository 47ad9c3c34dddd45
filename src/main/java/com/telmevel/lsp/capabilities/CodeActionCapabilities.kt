package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * The client capabilities of a `textDocument/codeAction` request.
 */
@Serializable
data class CodeActionCapabilities(
    override var dynamicRegistration: Boolean? = null,
    /** The client supports code action literals as a valid response. */
    var codeActionLiteralSupport: CodeActionLiteralSupportCapabilities? = null,
    /** Whether code action supports the `isPreferred` property. */
    var isPreferredSupport: Boolean? = null,
    /** Whether code action supports the `disabled` property. */
    var disabledSupport: Boolean? = null,
    /** Whether code action supports the `data` property. */
    var dataSupport: Boolean? = null,
    /** The properties a client can resolve lazily on a code action. */
    var resolveSupport: ResolveSupportCapabilities? = null,
    /** Whether the client honors the change annotations in text edits and resource operations. */
    var honorsChangeAnnotations: Boolean? = null,
    /** Whether the client supports documentation for a class of code actions. */
    var documentationSupport: Boolean? = null,
    /** Client supports the tag property on a code action. */
    var tagSupport: CodeActionTagSupportClientCapabilities? = null,
) : DynamicRegistrationCapabilities
