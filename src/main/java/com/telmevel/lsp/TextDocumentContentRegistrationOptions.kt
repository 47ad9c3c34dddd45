/*
 * Serializable options holding URI scheme strings plus the nullable id that
 * StaticRegistrationOptions requires.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public data class TextDocumentContentRegistrationOptions(
    public val schemes: List<String>,
    override val id: String?
) : StaticRegistrationOptions
