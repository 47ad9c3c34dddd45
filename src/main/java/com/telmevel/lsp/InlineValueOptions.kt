package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Inline value options used during static registration.
 */
@Serializable
public open class InlineValueOptions : WorkDoneProgressOptions()
