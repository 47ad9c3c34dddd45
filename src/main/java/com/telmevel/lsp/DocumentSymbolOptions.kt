package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Adds an optional outline label to the inherited work-done progress options.
 */
@Serializable
public open class DocumentSymbolOptions(
    /**
     * A human-readable string that is shown when multiple outlines trees
     * are shown for the same document.
     */
    var label: String? = null
) : WorkDoneProgressOptions()
