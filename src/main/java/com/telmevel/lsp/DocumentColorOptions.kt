/*
 * Serializable document color options, adding no members to work-done progress options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class DocumentColorOptions : WorkDoneProgressOptions()
