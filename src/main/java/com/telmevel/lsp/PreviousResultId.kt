/*
 * Holds a uri string and a value string as one serializable pair.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class PreviousResultId(
    val uri: String,
    val value: String
)
