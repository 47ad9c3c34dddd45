package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * @param documentSelector A document selector to identify the scope of the registration.
 * If set to null, the document selector provided on the client side will be used.
 * @param id The id used to register the request.
 * The id can be used to deregister the request again. See also Registration#id.
 */
@Serializable
public data class DeclarationRegistrationOptions(
    override var documentSelector: List<DocumentFilter>? = null,
    override val id: String? = null
) : DeclarationOptions(), TextDocumentRegistrationOptions, StaticRegistrationOptions
