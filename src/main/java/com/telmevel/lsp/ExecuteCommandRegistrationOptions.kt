/*
 * Holds a serializable list of command name strings as registration options that extend
 * WorkDoneProgressOptions.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ExecuteCommandRegistrationOptions(
    val commands: List<String>
) : WorkDoneProgressOptions()
