package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class CodeLensOptions(
    /**
     * Code lens has a resolve provider as well.
     */
    var resolveProvider: Boolean? = null,
) : WorkDoneProgressOptions() {
    /**
     * Not a data class, so fields, including inherited workDoneProgress, are listed by hand.
     */
    override fun toString(): String {
        return "CodeLensOptions(resolveProvider=$resolveProvider, workDoneProgress=$workDoneProgress)"
    }
}
