package com.telmevel.lsp.capabilities

import com.telmevel.lsp.FailureHandlingKind
import com.telmevel.lsp.ResourceOperationKind
import kotlinx.serialization.Serializable

/**
 * The client's capabilities for workspace edits.
 */
@Serializable
data class WorkspaceEditCapabilities(
    /** The client supports versioned document changes in `WorkspaceEdit`s. */
    var documentChanges: Boolean? = null,
    /** The resource operations the client supports. */
    var resourceOperations: List<ResourceOperationKind>? = null,
    /** The failure handling strategy of a client if applying the workspace edit fails. */
    var failureHandling: FailureHandlingKind? = null,
    /** Whether the client normalizes line endings to the client specific setting. */
    var normalizesLineEndings: Boolean? = null,
    /** Whether the client in general supports change annotations on text edits. */
    var changeAnnotationSupport: ChangeAnnotationSupportCapabilities? = null,
)
