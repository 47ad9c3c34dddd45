package com.telmevel.lsp.capabilities

import com.telmevel.lsp.MarkupKind
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client's capabilities for `CompletionItem` literals.
 */
@Serializable
data class CompletionItemCapabilities(
    /** Client supports snippets as insert text. */
    var snippetSupport: Boolean? = null,
    /** Client supports commit characters on a completion item. */
    @SerialName("commitCharactersSupport")
    var commitCharacterSupport: Boolean? = null,
    /** Client supports these content formats for the documentation property, preferred first. */
    var documentationFormat: List<MarkupKind>? = null,
    /** Client supports the deprecated property on a completion item. */
    var deprecatedSupport: Boolean? = null,
    /** Client supports the preselect property on a completion item. */
    var preselectSupport: Boolean? = null,
    /** Client supports the tag property on a completion item. */
    var tagSupport: CompletionItemTagSupportClientCapabilities? = null,
    /** Client supports insert replace edit to control different behavior. */
    var insertReplaceSupport: Boolean? = null,
    /** The properties a client can resolve lazily on a completion item. */
    var resolveSupport: CompletionItemResolveSupportClientCapabilities? = null,
    /** The client supports the `insertTextMode` property on a completion item. */
    var insertTextModeSupport: InsertTextModeSupportClientCapabilities? = null,
    /** The client has support for completion item label details. */
    var labelDetailsSupport: Boolean? = null,
)
