package com.telmevel.lsp.capabilities

import com.telmevel.lsp.CallHierarchyOptions
import com.telmevel.lsp.CodeActionOptions
import com.telmevel.lsp.CodeLensOptions
import com.telmevel.lsp.CompletionOptions
import com.telmevel.lsp.DeclarationOptions
import com.telmevel.lsp.DefinitionOptions
import com.telmevel.lsp.DiagnosticOptions
import com.telmevel.lsp.DocumentColorOptions
import com.telmevel.lsp.DocumentFormattingOptions
import com.telmevel.lsp.DocumentHighlightOptions
import com.telmevel.lsp.DocumentLinkOptions
import com.telmevel.lsp.DocumentOnTypeFormattingOptions
import com.telmevel.lsp.DocumentRangeFormattingOptions
import com.telmevel.lsp.DocumentSymbolOptions
import com.telmevel.lsp.ExecuteCommandOptions
import com.telmevel.lsp.FoldingRangeOptions
import com.telmevel.lsp.HoverOptions
import com.telmevel.lsp.ImplementationOptions
import com.telmevel.lsp.InlayHintOptions
import com.telmevel.lsp.InlineCompletionOptions
import com.telmevel.lsp.InlineValueOptions
import com.telmevel.lsp.LinkedEditingRangeOptions
import com.telmevel.lsp.MonikerOptions
import com.telmevel.lsp.NotebookDocumentSyncOptions
import com.telmevel.lsp.PositionEncodingKind
import com.telmevel.lsp.ReferenceOptions
import com.telmevel.lsp.RenameOptions
import com.telmevel.lsp.SelectionRangeOptions
import com.telmevel.lsp.SemanticTokensOptions
import com.telmevel.lsp.SignatureHelpOptions
import com.telmevel.lsp.TextDocumentSyncKind
import com.telmevel.lsp.TextDocumentSyncOptions
import com.telmevel.lsp.TypeDefinitionOptions
import com.telmevel.lsp.TypeHierarchyOptions
import com.telmevel.lsp.WorkspaceSymbolOptions
import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The capabilities a language server answers `initialize` with. A `Boolean | XOptions` member is
 * true or the options when the server provides that feature.
 */
@Serializable
data class ServerCapabilities(
    var positionEncoding: PositionEncodingKind? = null,
    var textDocumentSync: OneOf<TextDocumentSyncOptions, TextDocumentSyncKind>? = null,
    var notebookDocumentSync: NotebookDocumentSyncOptions? = null,
    var completionProvider: CompletionOptions? = null,
    var hoverProvider: OneOf<Boolean, HoverOptions>? = null,
    var signatureHelpProvider: SignatureHelpOptions? = null,
    var declarationProvider: OneOf<Boolean, DeclarationOptions>? = null,
    var definitionProvider: OneOf<Boolean, DefinitionOptions>? = null,
    var typeDefinitionProvider: OneOf<Boolean, TypeDefinitionOptions>? = null,
    var implementationProvider: OneOf<Boolean, ImplementationOptions>? = null,
    var referencesProvider: OneOf<Boolean, ReferenceOptions>? = null,
    var documentHighlightProvider: OneOf<Boolean, DocumentHighlightOptions>? = null,
    var documentSymbolProvider: OneOf<Boolean, DocumentSymbolOptions>? = null,
    var codeActionProvider: OneOf<Boolean, CodeActionOptions>? = null,
    var codeLensProvider: CodeLensOptions? = null,
    var documentLinkProvider: DocumentLinkOptions? = null,
    var colorProvider: OneOf<Boolean, DocumentColorOptions>? = null,
    var documentFormattingProvider: OneOf<Boolean, DocumentFormattingOptions>? = null,
    var documentRangeFormattingProvider: OneOf<Boolean, DocumentRangeFormattingOptions>? = null,
    var documentOnTypeFormattingProvider: DocumentOnTypeFormattingOptions? = null,
    var renameProvider: OneOf<Boolean, RenameOptions>? = null,
    var foldingRangeProvider: OneOf<Boolean, FoldingRangeOptions>? = null,
    var executeCommandProvider: ExecuteCommandOptions? = null,
    var selectionRangeProvider: OneOf<Boolean, SelectionRangeOptions>? = null,
    var linkedEditingRangeProvider: OneOf<Boolean, LinkedEditingRangeOptions>? = null,
    var callHierarchyProvider: OneOf<Boolean, CallHierarchyOptions>? = null,
    var semanticTokensProvider: SemanticTokensOptions? = null,
    var monikerProvider: OneOf<Boolean, MonikerOptions>? = null,
    var typeHierarchyProvider: OneOf<Boolean, TypeHierarchyOptions>? = null,
    var inlineValueProvider: OneOf<Boolean, InlineValueOptions>? = null,
    var inlayHintProvider: OneOf<Boolean, InlayHintOptions>? = null,
    var diagnosticProvider: DiagnosticOptions? = null,
    var inlineCompletionProvider: OneOf<Boolean, InlineCompletionOptions>? = null,
    var workspaceSymbolProvider: OneOf<Boolean, WorkspaceSymbolOptions>? = null,
    var workspace: WorkspaceServerCapabilities? = null,
    var textDocument: TextDocumentServerCapabilities? = null,
    var experimental: JsonElement? = null,
)
