/*
 * Serializable piece of an inlay hint label, whose tooltip is either a plain string or markup
 * content.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

@Serializable
public data class InlayHintLabelPart(
    val value: String,

    val tooltip: OneOf<String, MarkupContent>?,

    val location: Location?,

    val command: Command?,
)
