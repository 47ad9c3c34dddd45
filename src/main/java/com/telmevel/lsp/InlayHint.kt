package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Inlay hint information.
 */
@Serializable
data class InlayHint(
    /**
     * The position of this hint.
     */
    val position: Position,

    /**
     * The label of this hint. A human-readable string or an array of
     * InlayHintLabelPart label parts.
     */
    val label: OneOf<String, List<InlayHintLabelPart>>,

    /**
     * The kind of this hint.
     */
    val kind: InlayHintKind?,

    /**
     * Optional text edits to apply when accepting this inlay hint.
     */
    val textEdits: List<TextEdit>?,

    /**
     * The tooltip text when you hover over this item.
     */
    val tooltip: OneOf<String, MarkupContent>?,

    /**
     * Whether the padding should be added to the left of the inlay hint.
     */
    val paddingLeft: Boolean?,

    /**
     * Whether the padding should be added to the right of the inlay hint.
     */
    val paddingRight: Boolean?,

    /**
     * A data entry field that is preserved on an inlay hint.
     */
    val data: JsonElement?,
)
