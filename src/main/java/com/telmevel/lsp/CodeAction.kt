package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A code action represents a change that can be performed in code, e.g. to fix a
 * problem or to refactor code.
 */
@Serializable
data class CodeAction(
    /** A short, human-readable, title for this code action. */
    val title: String,
    /** The kind of the code action. */
    val kind: CodeActionKind?,
    /** The diagnostics that this code action resolves. */
    val diagnostics: List<Diagnostic>?,
    /**
     * Marks this as a preferred action.
     */
    val isPreferred: Boolean?,
    /**
     * Marks that the code action cannot currently be applied.
     */
    val disabled: CodeActionDisabled?,
    /**
     * The workspace edit this code action performs.
     */
    val edit: WorkspaceEdit?,
    /**
     * A command this code action executes.
     */
    val command: Command?,
    /**
     * A data entry field attached to this code action.
     */
    val data: JsonElement?,
    /**
     * Tags for this code action.
     */
    val tags: List<CodeActionTag>?,
)
