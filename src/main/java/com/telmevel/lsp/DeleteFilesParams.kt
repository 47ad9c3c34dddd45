/*
 * Holds a list of FileDelete entries, serialized under the key "files" by kotlinx.serialization.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFilesParams(val files: List<FileDelete>)
