package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A workspace edit represents changes to many resources managed in the workspace.
 *
 * Workspace edits consist either of a mapping from resource URIs to resource edits or
 * a sequence of operations.
 */
@Serializable
data class WorkspaceEdit(
    /**
     * Holds changes to existing resources.
     */
    var changes: Map<String, List<TextEdit>>? = null,

    /**
     * Document changes, given either as `TextDocumentEdit`s or as create, rename and delete
     * file / folder operations.
     */
    var documentChanges: List<OneOf<TextDocumentEdit, ResourceOperation>>? = null,

    /**
     * A map of change annotations that can be referenced in
     * `AnnotatedTextEdit`s or create, rename and delete file / folder operations.
     */
    var changeAnnotations: MutableMap<String, ChangeAnnotation>? = null
)
