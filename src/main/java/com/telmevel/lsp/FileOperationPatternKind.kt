/*
 * Inline string wrapper, serialized as that string, with two predefined kinds.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class FileOperationPatternKind(val value: String) {
    companion object {
        val File = FileOperationPatternKind("file")
        val Folder = FileOperationPatternKind("folder")
    }

    /**
     * Returns the bare string, e.g. "file" for File.
     */
    override fun toString(): String {
        return value
    }
}
