package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Rename file operation
 */
@Serializable
data class RenameFile(
    /** The old (existing) location. */
    val oldUri: DocumentUri,
    /** The new location. */
    val newUri: DocumentUri,
    /** Rename options. */
    var options: RenameFileOptions? = null,

    /**
     * An optional annotation identifier describing the operation.
     */
    override var annotationId: ChangeAnnotationIdentifier? = null
) : ResourceOperation {
    /**
     * Fixed to rename for every instance and kept out of the constructor, so callers cannot pass
     * another kind.
     */
    override val kind: ResourceOperationKind = ResourceOperationKind.Rename
}
