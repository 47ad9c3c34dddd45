// Stand-in for FileKit (see io/github/vinceglb/filekit/FileKit.kt).
package io.github.vinceglb.filekit.dialogs

/**
 * What the picker offers: here files with one of the given extensions (all files for null).
 */
sealed interface FileKitType {
    data class File(val extensions: Set<String>? = null) : FileKitType
}
