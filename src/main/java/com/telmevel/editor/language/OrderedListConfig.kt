/*
 * A serializable pair of pattern and format strings for ordered lists.
 */
package com.telmevel.editor.language

import kotlinx.serialization.Serializable

@Serializable
data class OrderedListConfig(
    val pattern: String,
    val format: String
)
