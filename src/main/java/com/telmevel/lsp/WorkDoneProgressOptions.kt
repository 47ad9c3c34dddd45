/*
 * Sealed serializable base giving subclasses an optional workDoneProgress flag, null by default.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
sealed class WorkDoneProgressOptions(
    var workDoneProgress: Boolean? = null
)
