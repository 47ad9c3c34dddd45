/*
 * Serializable pairing of a document URI with a range inside that document.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val uri: String,
    val range: Range
)
