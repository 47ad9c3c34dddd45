/*
 * Carries the serializable data that starts a work-done progress report, with kind fixed to Begin
 * and optional fields defaulting to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class WorkDoneProgressBegin(
    val title: String,
    var cancellable: Boolean? = null,
    var message: String? = null,
    var percentage: UInt? = null,
) : WorkDoneProgressNotification {
    override val kind: WorkDoneProgressKind = WorkDoneProgressKind.Begin
}
