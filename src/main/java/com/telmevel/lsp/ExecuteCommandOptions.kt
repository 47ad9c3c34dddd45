/*
 * Serializable list of the command names that can be executed, extending the work-done progress
 * options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ExecuteCommandOptions(
    val commands: List<String>
) : WorkDoneProgressOptions()
