package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A parameter literal used in requests to pass a partial result token.
 */
@Serializable
public sealed interface PartialResultParams {
    /**
     * An optional token that a server can use to report partial results,
     * e.g. streaming of results.
     */
    public var partialResultToken: OneOf<Int, String>?
}
