package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Context for a "references" request.
 */
@Serializable
data class ReferenceContext(
    val includeDeclaration: Boolean
)
