/*
 * Serializable engine string plus nullable version, both of which the constructor requires.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
public data class RegularExpressionsCapabilities(
    public val engine: String,
    public val version: String?
)
