package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Parameters of the workspace diagnostic request.
 */
@Serializable
data class WorkspaceDiagnosticParams(
    /**
     * The additional identifier provided during registration
     *
     * @TextDocumentRegistrationOptions#identifier
     */
    val identifier: String?,
    /**
     * The currently known diagnostic reports with their previous result ids.
     */
    val previousResultIds: List<PreviousResultId>,
    override var partialResultToken: OneOf<Int, String>? = null,
) : WorkDoneProgressParams(), PartialResultParams
