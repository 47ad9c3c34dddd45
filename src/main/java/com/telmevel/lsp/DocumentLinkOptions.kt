package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Provider options for a {@link DocumentLinkRequest}.
 */
@Serializable
open class DocumentLinkOptions(
    /** Document links have a resolve provider as well. */
    var resolveProvider: Boolean? = null
) : WorkDoneProgressOptions()
