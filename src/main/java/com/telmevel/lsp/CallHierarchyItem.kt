package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Represents programming constructs like variables, classes, interfaces etc.
 * that appear in a document.
 */
@Serializable
public data class CallHierarchyItem(
    /**
     * The name of this item.
     */
    public val name: String,

    /**
     * The kind of this item.
     */
    public val kind: SymbolKind,

    /**
     * Tags for this item.
     */
    public val tags: List<SymbolTag>?,

    /**
     * More detail for this item, e.g. the signature of a function.
     */
    public val detail: String?,

    /**
     * The resource identifier of this item.
     */
    public val uri: String,

    /**
     * The range enclosing this symbol not including leading/trailing whitespace
     * but everything else, e.g. comments and code.
     */
    public val range: Range,

    /**
     * The range that should be selected and revealed when this symbol is being
     * picked, e.g. the name of a function.
     *
     * Must be contained by the [range].
     */
    public val selectionRange: Range,

    /**
     * A data entry field that is preserved between a call hierarchy prepare and
     * incoming calls or outgoing calls requests.
     */
    public val data: JsonElement?
)
