/*
 * Serializable open options type that adds no fields to the work-done progress options it
 * inherits.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class SelectionRangeOptions : WorkDoneProgressOptions()
