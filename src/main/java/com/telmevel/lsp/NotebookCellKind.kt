package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A notebook cell kind.
 */
@JvmInline
@Serializable
value class NotebookCellKind(val value: Int) {
    /**
     * Serialized as the bare Int, so any integer decodes; only 1 and 2 are named.
     */
    companion object {
        /** A markup-cell is formatted source that is used for display. */
        val Markup = NotebookCellKind(1)

        /** A code-cell is source code. */
        val Code = NotebookCellKind(2)
    }
}
