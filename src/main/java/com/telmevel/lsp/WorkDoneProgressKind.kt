package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The `kind` of a `$/progress` work-done value: begin, report or end.
 */
@JvmInline
@Serializable
value class WorkDoneProgressKind private constructor(val value: String) {
    override fun toString(): String = value

    companion object {
        val Begin: WorkDoneProgressKind = WorkDoneProgressKind("begin")
        val Report: WorkDoneProgressKind = WorkDoneProgressKind("report")
        val End: WorkDoneProgressKind = WorkDoneProgressKind("end")
    }
}
