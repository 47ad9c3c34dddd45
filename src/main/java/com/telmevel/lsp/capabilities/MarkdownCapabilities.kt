/*
 * Serializable client Markdown settings: a required parser name, plus an optional version and an
 * allowed tag list.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class MarkdownCapabilities(
    val parser: String,
    var version: String? = null,
    var allowedTags: List<String>? = null
)
