package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A document link is a range in a text document that links to an internal or external resource, such as another text
 * document or a web site.
 */
@Serializable
data class DocumentLink(
    /** The range this link applies to. */
    val range: Range,

    /** The uri this link points to. */
    val target: String?,

    /** The tooltip text when you hover over this link. */
    val tooltip: String?,

    /**
     * A data entry field that is preserved on a document link between a DocumentLinkRequest and a
     * DocumentLinkResolveRequest.
     */
    val data: JsonElement?
)
