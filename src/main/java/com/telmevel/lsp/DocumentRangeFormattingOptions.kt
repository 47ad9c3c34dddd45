package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Provider options of document range formatting.
 */
@Serializable
open class DocumentRangeFormattingOptions(
    var rangesSupport: Boolean? = null,
) : WorkDoneProgressOptions()
