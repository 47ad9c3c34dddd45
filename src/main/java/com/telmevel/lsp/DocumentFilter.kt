package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A document filter describes a top level text document or
 * a cell document, or a notebook cell document.
 */
@Serializable
public data class DocumentFilter(

    /**
     * A language id, like foo-language.
     */
    public var language: String? = null,

    /**
     * A scheme like file or untitled.
     */
    public var scheme: String? = null,

    /**
     * A glob pattern, like *.{ts,js}, or a relative pattern.
     */
    public var pattern: OneOf<String, RelativePattern>? = null,
)
