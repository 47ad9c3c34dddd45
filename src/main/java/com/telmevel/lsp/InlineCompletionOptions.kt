/*
 * Serializable open options type for inline completion that adds no fields beyond the work-done
 * progress options it inherits.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class InlineCompletionOptions : WorkDoneProgressOptions()
