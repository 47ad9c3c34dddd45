/*
 * Pairs a token, either Int or String, with a value that is a WorkDoneProgressNotification or any
 * raw JSON element.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ProgressParams(
    val token: com.telmevel.lsp.types.OneOf<Int, String>,
    val value: com.telmevel.lsp.types.OneOf<WorkDoneProgressNotification, kotlinx.serialization.json.JsonElement>,
)
