package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * The client supports the following `CompletionList` specific
 * capabilities.
 */
@Serializable
data class CompletionListClientCapabilities(
    /**
     * The client supports the following itemDefaults on
     * a completion list.
     *
     * The value lists the supported property names of the
     * `CompletionList.itemDefaults` object. If omitted
     * no properties are supported.
     */
    var itemDefaults: List<String>? = null,

    /**
     * Specifies whether the client supports `CompletionList.applyKind` to
     * indicate how supported values from `completionList.itemDefaults`
     * and `completion` will be combined.
     *
     * If a client supports `applyKind` it must support it for all fields
     * that it supports that are listed in `CompletionList.applyKind`. This
     * means when clients add support for new/future fields in completion items
     * then the setting of those fields will be controlled by the `applyKind`
     * field as well.
     *
     * If this capability is not present completion list support cannot
     * combine text edits of both apply kinds for the same completion list.
     */
    var applyKindSupport: Boolean? = null,
)
