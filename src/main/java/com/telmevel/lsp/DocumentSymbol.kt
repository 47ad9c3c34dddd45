package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Represents programming constructs like variables, classes, interfaces etc.
 * that appear in a document. Document symbols can be hierarchical.
 */
@Serializable
public data class DocumentSymbol(
    /**
     * The name of this symbol.
     */
    val name: String,

    /**
     * More detail for this symbol, e.g. signature of a function.
     */
    val detail: String?,

    /**
     * The kind of this symbol.
     */
    val kind: SymbolKind,

    /**
     * Tags for this symbol.
     */
    val tags: List<SymbolTag>?,

    /**
     * Indicates if this symbol is deprecated.
     *
     * @deprecated Use tags instead
     */
    @Deprecated(replaceWith = ReplaceWith("tags"), message = "Use tags instead")
    val deprecated: Boolean?,

    /**
     * The range enclosing this symbol not including leading/trailing whitespace but everything else like comments.
     * This information is typically used to determine if the client's cursor is inside the symbol to reveal in the
     * symbol in the UI.
     */
    val range: Range,

    /**
     * The range that should be selected and revealed when this symbol is being picked, e.g. the name of a function.
     * Must be contained by the [range].
     */
    val selectionRange: Range,

    /**
     * Children of this symbol, e.g. properties of a class.
     */
    val children: List<DocumentSymbol>?
)
