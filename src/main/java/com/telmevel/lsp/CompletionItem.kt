package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A completion entry as exchanged in the `textDocument/completion` and `completionItem/resolve`
 * requests. Only [label] is non-null, but no property has a default value, so every constructor
 * call must pass all of them, using null for anything absent. With kotlinx.serialization's default
 * Json settings, a property without a default is also required when decoding, and null values are
 * written out as explicit nulls. A configuration such as `explicitNulls = false` changes both of
 * these behaviours. [documentation] and [textEdit] are typed as [OneOf] because each accepts two
 * different JSON shapes. [data] is kept as a raw [JsonElement] so that whatever the server put
 * there can be sent back unchanged on resolve. Use `copy` to fill in resolved fields, so that
 * [label] and [data] stay the same across both requests.
 */
@Serializable
data class CompletionItem(
    /**
     * The label of this completion item.
     *
     * The label property is also by default the text that is inserted when selecting
     * this completion.
     *
     * If label details are provided the label itself should be an unqualified name of the completion item.
     */
    val label: String,

    /**
     * Additional details for the label
     */
    val labelDetails: CompletionItemLabelDetails?,

    /**
     * The kind of this completion item. Based on the kind an icon is chosen by the editor.
     */
    val kind: CompletionItemKind?,

    /**
     * Tags for this completion item
     */
    val tags: List<CompletionItemTag>?,

    /**
     * A human-readable string with additional information about this item, like type or symbol information.
     */
    val detail: String?,

    /**
     * A human-readable string that represents a doc-comment.
     */
    val documentation: OneOf<String, MarkupContent>?,

    /**
     * Indicates if this item is deprecated.
     *
     * @deprecated Use `tags` instead if supported.
     */
    @Deprecated("Use `tags` instead if supported.", ReplaceWith("tags"))
    val deprecated: Boolean?,

    /**
     * Select this item when showing.
     *
     * *Note* that only one completion item can be selected and that the tool / client decides which item that is,
     * if multiple items are preselected the one with the highest score is chosen.
     * When customized, set [sortText] and [filterText]
     */
    val preselect: Boolean?,

    /**
     * A string that should be used when comparing this item with other items.
     */
    val sortText: String?,

    /**
     * A string that should be used when filtering a set of completion items.
     *
     * *Note that the filter text is matched against both the label and the insert text.
     */
    val filterText: String?,

    /**
     * A string that should be inserted into a document when selecting this completion.
     *
     * The [insertTextFormat] property controls whether this text is treated as plain text or a snippet.
     *
     * *Note:* The text edit's range, as well as the range of every edit in [additionalTextEdits], must be a
     * single line range and they must contain the position at which completion has been requested.
     *
     * *Note:* If [textEdit] is returned, [insertText] is ignored.
     */
    val insertText: String?,

    /**
     * The format of the insert text. The format applies to both the value of [insertText]
     * and the new text of a provided [textEdit].
     */
    val insertTextFormat: InsertTextFormat?,

    /**
     * How whitespace and indentation is handled during completion item insertion.
     */
    val insertTextMode: InsertTextMode?,

    /**
     * An edit which is applied to a document when selecting this completion.
     *
     * *Note*: The range of the edit must be a single line range and it must contain the position at which completion
     * has been requested.
     *
     * *Note*: If the [textEdit] is returned, the [insertText] is ignored.
     *
     * *Note*: A TextEdit's range must be a single-line range and it must contain the position
     * at which completion has been requested.
     * This means that the range must include the original prefix.
     * Consider using [additionalTextEdits] or [insertText]+[insertTextFormat] instead
     * if you need the prefix to be removed or inserted beforehand.
     */
    val textEdit: OneOf<TextEdit, InsertReplaceEdit>?,

    /**
     * The edit text used if the completion item is part of a CompletionList and CompletionList defines an item default edit range.
     *
     * *Note*: CompletionList defines an edit range which is used in coordination with defaults.
     */
    val textEditText: String?,

    /**
     * An optional set of additional text edits that are applied when selecting this completion.
     *
     * Edits must not overlap with the main [CompletionItem.textEdit] edit nor any other additional text edits.
     *
     * *Note* that any edit that changes text between the edit location and the completion position is likely to fail
     * or result in mismatched text.
     */
    val additionalTextEdits: List<TextEdit>?,

    /**
     * An optional set of specifiers that should trigger automatic insertion of the completion.
     */
    val commitCharacters: List<String>?,

    /**
     * An optional Command that is executed after inserting this completion.
     */
    val command: Command?,

    /**
     * An data entry field that is preserved on a completion item between
     * a `textDocument/completion` and a `completionItem/resolve` request.
     */
    val data: JsonElement?,
)
