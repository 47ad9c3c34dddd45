/*
 * Serializable value holding a list of ranges plus an optional word pattern.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class LinkedEditingRanges(val ranges: List<Range>, val wordPattern: String?)
