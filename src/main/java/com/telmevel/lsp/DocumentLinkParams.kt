package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.OneOfSerializer
import kotlinx.serialization.Serializable

/**
 * The parameters of a {@link DocumentLinkRequest}.
 */
@Serializable
public data class DocumentLinkParams
/**
 * The parameters of a {@link DocumentLinkRequest}.
 */
constructor(

    /**
     * The document to provide document links for.
     */
    public val textDocument: TextDocumentIdentifier,

    /**
     * An optional token that a server can use to report partial results.
     */
    @Serializable(OneOfSerializer::class)
    override var partialResultToken: OneOf<Int, String>? = null

) : WorkDoneProgressParams(), PartialResultParams
