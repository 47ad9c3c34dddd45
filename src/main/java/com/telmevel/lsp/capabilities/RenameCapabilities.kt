package com.telmevel.lsp.capabilities

import com.telmevel.lsp.PrepareSupportDefaultBehavior
import kotlinx.serialization.Serializable

/**
 * The client capabilities of a `textDocument/rename` request.
 */
@Serializable
data class RenameCapabilities(
    override var dynamicRegistration: Boolean? = null,
    /** Client supports testing for validity of rename operations before execution. */
    var prepareSupport: Boolean? = null,
    /** The client's default behavior when the prepare rename answer is the default. */
    var prepareSupportDefaultBehavior: PrepareSupportDefaultBehavior? = null,
    /** Whether the client honors the change annotations in text edits and resource operations. */
    var honorsChangeAnnotations: Boolean? = null,
) : DynamicRegistrationCapabilities
