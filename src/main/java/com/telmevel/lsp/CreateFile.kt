/*
 * Describes a serializable request to create a file at a URI, with optional creation flags and an
 * annotation id.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Create file operation.
 */
@Serializable
data class CreateFile(
    val uri: String,
    var options: CreateFileOptions? = null,
    override var annotationId: String? = null
) : ResourceOperation {
    /**
     * Fixed to Create for every instance, since the constructor offers no way to set another kind.
     */
    override val kind: ResourceOperationKind = ResourceOperationKind.Create
}
