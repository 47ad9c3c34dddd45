package com.telmevel.lsp.capabilities

import com.telmevel.lsp.InsertTextMode
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so an unset value means the client declares
 * nothing for that capability. The fields are vars, so callers can fill them in after
 * construction.
 */
@Serializable
data class CompletionCapabilities(
    /**
     * Whether completion supports dynamic registration.
     */
    override var dynamicRegistration: Boolean? = null,

    /**
     * The client supports the following `CompletionItem` specific capabilities.
     */
    var completionItem: CompletionItemCapabilities? = null,

    var completionItemKind: CompletionItemKindClientCapabilities? = null,

    /**
     * The client supports sending additional context information for a
     * `textDocument/completion` request.
     */
    var contextSupport: Boolean? = null,

    /**
     * The client's default when the completion item doesn't provide an
     * `insertTextMode` property.
     */
    var insertTextMode: InsertTextMode? = null,

    /**
     * The client supports in `CompletionList.itemDefaults`
     * Each completion item indicates which fields it provides.
     */
    var completionList: CompletionListClientCapabilities? = null,
) : DynamicRegistrationCapabilities
