/*
 * Declares a sealed resource-operation type that is serialized through
 * ResourceOperationSerializer.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable(with = ResourceOperationSerializer::class)
sealed interface ResourceOperation {
    val kind: ResourceOperationKind
    val annotationId: String?
}
