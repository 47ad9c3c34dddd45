/*
 * Formatting options that add nothing beyond the inherited work-done progress options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Declared open, so other classes may extend it.
 */
@Serializable
public open class DocumentFormattingOptions : WorkDoneProgressOptions()
