/*
 * Declares document highlight options, adding no members to the inherited work-done progress
 * options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class DocumentHighlightOptions : WorkDoneProgressOptions()
