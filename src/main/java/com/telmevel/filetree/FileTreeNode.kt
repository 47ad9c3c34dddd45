/*
 * Describes one file in the tree, reading its display name, directory flag and executable flag
 * from the file unless they are given. Equality and hashing both use the directory flag, absolute
 * path and name, so they stay consistent with each other.
 */
package com.telmevel.filetree

import arrow.core.raise.result
import com.telmevel.core.file.KxFile
import com.telmevel.core.file.resolveName

data class FileTreeNode(
    val file: KxFile,
    val name: String = file.resolveName(),
    val isDirectory: Boolean = file.isDirectory,
    val isExecutable: Boolean = result { file.canExecute }.getOrDefault(false)
) {
    // Files are compared by absolute path; isExecutable is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FileTreeNode

        if (isDirectory != other.isDirectory) return false
        if (file.absolutePath != other.file.absolutePath) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals with the multiplier 31, so nodes that are equal
        // always produce the same hash.
        var result = isDirectory.hashCode()
        result = 31 * result + file.absolutePath.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
