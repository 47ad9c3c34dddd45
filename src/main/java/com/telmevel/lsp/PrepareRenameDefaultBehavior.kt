/*
 * A serializable holder for a single defaultBehavior flag.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class PrepareRenameDefaultBehavior(
    val defaultBehavior: Boolean
)
