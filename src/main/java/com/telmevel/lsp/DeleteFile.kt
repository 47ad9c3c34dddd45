package com.telmevel.lsp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Delete file operation
 */
@Serializable
data class DeleteFile(
    /**
     * The file to delete.
     */
    val uri: String,
    /**
     * Delete options.
     */
    var options: DeleteFileOptions? = null,

    override val annotationId: String? = null,
) : ResourceOperation {
    /**
     * Always delete, and written under the name kind, so readers can tell this operation from
     * other resource operations.
     */
    @SerialName("kind")
    override val kind = ResourceOperationKind.Delete
}
