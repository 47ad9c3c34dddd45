/*
 * Declares the text-document half of a Language Server Protocol server as a set of suspend
 * handlers, one per textDocument request or notification. Each handler takes the protocol's params
 * type and returns its result type, and a nullable return stands for the protocol's null result.
 * Most request handlers carry @Throws(JsonRpcException::class), so Java callers see the checked
 * exception that a failing handler may raise. Document-sync notifications return nothing. Resolve
 * handlers receive an item the server sent earlier and return the filled-in item. Because every
 * member is suspend, implementations are called from coroutines.
 */
package com.telmevel.lsp.server

import com.telmevel.lsp.CallHierarchyIncomingCall
import com.telmevel.lsp.CallHierarchyIncomingCallsParams
import com.telmevel.lsp.CallHierarchyItem
import com.telmevel.lsp.CallHierarchyOutgoingCall
import com.telmevel.lsp.CallHierarchyOutgoingCallsParams
import com.telmevel.lsp.CallHierarchyPrepareParams
import com.telmevel.lsp.CodeAction
import com.telmevel.lsp.CodeActionParams
import com.telmevel.lsp.CodeLens
import com.telmevel.lsp.CodeLensParams
import com.telmevel.lsp.ColorInformation
import com.telmevel.lsp.ColorPresentation
import com.telmevel.lsp.ColorPresentationParams
import com.telmevel.lsp.Command
import com.telmevel.lsp.CompletionItem
import com.telmevel.lsp.CompletionList
import com.telmevel.lsp.CompletionParams
import com.telmevel.lsp.DeclarationParams
import com.telmevel.lsp.DefinitionParams
import com.telmevel.lsp.DidChangeTextDocumentParams
import com.telmevel.lsp.DidCloseTextDocumentParams
import com.telmevel.lsp.DidOpenTextDocumentParams
import com.telmevel.lsp.DidSaveTextDocumentParams
import com.telmevel.lsp.DocumentColorParams
import com.telmevel.lsp.DocumentDiagnosticParams
import com.telmevel.lsp.DocumentFormattingParams
import com.telmevel.lsp.DocumentHighlight
import com.telmevel.lsp.DocumentHighlightParams
import com.telmevel.lsp.DocumentLink
import com.telmevel.lsp.DocumentLinkParams
import com.telmevel.lsp.DocumentOnTypeFormattingParams
import com.telmevel.lsp.DocumentRangeFormattingParams
import com.telmevel.lsp.DocumentRangesFormattingParams
import com.telmevel.lsp.DocumentSymbol
import com.telmevel.lsp.DocumentSymbolParams
import com.telmevel.lsp.FoldingRange
import com.telmevel.lsp.FoldingRangeParams
import com.telmevel.lsp.Hover
import com.telmevel.lsp.HoverParams
import com.telmevel.lsp.ImplementationParams
import com.telmevel.lsp.InlayHint
import com.telmevel.lsp.InlayHintParams
import com.telmevel.lsp.InlineCompletionItem
import com.telmevel.lsp.InlineCompletionList
import com.telmevel.lsp.InlineCompletionParams
import com.telmevel.lsp.InlineValueEvaluatableExpression
import com.telmevel.lsp.InlineValueParams
import com.telmevel.lsp.InlineValueText
import com.telmevel.lsp.InlineValueVariableLookup
import com.telmevel.lsp.LinkedEditingRangeParams
import com.telmevel.lsp.LinkedEditingRanges
import com.telmevel.lsp.Location
import com.telmevel.lsp.LocationLink
import com.telmevel.lsp.Moniker
import com.telmevel.lsp.MonikerParams
import com.telmevel.lsp.PrepareRenameDefaultBehavior
import com.telmevel.lsp.PrepareRenameParams
import com.telmevel.lsp.PrepareRenameResult
import com.telmevel.lsp.Range
import com.telmevel.lsp.ReferenceParams
import com.telmevel.lsp.RelatedFullDocumentDiagnosticReport
import com.telmevel.lsp.RelatedUnchangedDocumentDiagnosticReport
import com.telmevel.lsp.RenameParams
import com.telmevel.lsp.SelectionRange
import com.telmevel.lsp.SelectionRangeParams
import com.telmevel.lsp.SemanticTokens
import com.telmevel.lsp.SemanticTokensDelta
import com.telmevel.lsp.SemanticTokensDeltaParams
import com.telmevel.lsp.SemanticTokensParams
import com.telmevel.lsp.SemanticTokensRangeParams
import com.telmevel.lsp.SignatureHelp
import com.telmevel.lsp.SignatureHelpParams
import com.telmevel.lsp.SymbolInformation
import com.telmevel.lsp.TextEdit
import com.telmevel.lsp.TypeDefinitionParams
import com.telmevel.lsp.TypeHierarchyItem
import com.telmevel.lsp.TypeHierarchyPrepareParams
import com.telmevel.lsp.TypeHierarchySupertypesParams
import com.telmevel.lsp.WillSaveTextDocumentParams
import com.telmevel.lsp.WorkspaceEdit
import com.telmevel.lsp.server.internal.JsonRpcException
import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.OneOfThree

/**
 * No member has a default body, so an implementation has to supply every handler, even one it
 * never serves.
 */
interface TextDocumentService {
    /**
     * Each list entry is either a bare Command or a full CodeAction, matching the two shapes the
     * protocol allows in a codeAction reply; null means there are no actions.
     */
    @Throws(JsonRpcException::class)
    suspend fun codeAction(params: CodeActionParams): List<OneOf<Command, CodeAction>>?
    @Throws(JsonRpcException::class)
    suspend fun callHierarchyOutgoingCalls(params: CallHierarchyOutgoingCallsParams): List<CallHierarchyOutgoingCall>?
    @Throws(JsonRpcException::class)
    suspend fun callHierarchyIncomingCalls(params: CallHierarchyIncomingCallsParams): List<CallHierarchyIncomingCall>?
    @Throws(JsonRpcException::class)
    suspend fun codeLens(params: CodeLensParams): List<CodeLens>?
    @Throws(JsonRpcException::class)
    suspend fun colorPresentation(params: ColorPresentationParams): List<ColorPresentation>
    /**
     * The reply is either a plain list of items or a CompletionList wrapper around them, the two
     * forms the protocol allows for completion; null means there is nothing to offer at the
     * position.
     */
    @Throws(JsonRpcException::class)
    suspend fun completion(params: CompletionParams): OneOf<List<CompletionItem>, CompletionList>?
    @Throws(JsonRpcException::class)
    suspend fun declaration(params: DeclarationParams): OneOf<List<Location>, List<LocationLink>>?
    @Throws(JsonRpcException::class)
    suspend fun definition(params: DefinitionParams): OneOf<List<Location>, List<LocationLink>>?
    @Throws(JsonRpcException::class)
    suspend fun diagnostic(params: DocumentDiagnosticParams): OneOf<RelatedFullDocumentDiagnosticReport, RelatedUnchangedDocumentDiagnosticReport>
    /**
     * Sent when the client edits an open document. Like the other did* handlers and willSave, it
     * returns nothing and declares no JsonRpcException, because a notification has no reply to
     * carry a result or an error.
     */
    suspend fun didChange(params: DidChangeTextDocumentParams)
    /**
     * Pairs with didOpen for the same document; the protocol sends a close only for a document the
     * client opened earlier.
     */
    suspend fun didClose(params: DidCloseTextDocumentParams)
    /**
     * Delivers the document's full text when it opens, before any didChange for it, so an
     * implementation that keeps text must handle this call first.
     */
    suspend fun didOpen(params: DidOpenTextDocumentParams)
    /**
     * Arrives after the save has happened, unlike willSave and willSaveWaitUntil at the end of
     * this interface.
     */
    suspend fun didSave(params: DidSaveTextDocumentParams)
    /**
     * Returns a non-null list and declares no JsonRpcException, so a document with no colors is
     * reported as an empty list.
     */
    suspend fun documentColor(params: DocumentColorParams): List<ColorInformation>
    /**
     * Null and an empty list both mean that there is nothing to highlight at the position.
     */
    @Throws(JsonRpcException::class)
    suspend fun documentHighlight(params: DocumentHighlightParams): List<DocumentHighlight>?
    @Throws(JsonRpcException::class)
    suspend fun documentLink(params: DocumentLinkParams): List<DocumentLink>?
    @Throws(JsonRpcException::class)
    suspend fun documentSymbol(params: DocumentSymbolParams): OneOf<List<DocumentSymbol>, List<SymbolInformation>>?
    @Throws(JsonRpcException::class)
    suspend fun foldingRange(params: FoldingRangeParams): List<FoldingRange>?
    @Throws(JsonRpcException::class)
    suspend fun formatting(params: DocumentFormattingParams): List<TextEdit>?
    /**
     * Null when the server has nothing to show at the position.
     */
    @Throws(JsonRpcException::class)
    suspend fun hover(params: HoverParams): Hover?
    @Throws(JsonRpcException::class)
    suspend fun implementation(params: ImplementationParams): OneOf<List<Location>, List<LocationLink>>?
    suspend fun inlayHint(params: InlayHintParams): List<InlayHint>?
    @Throws(JsonRpcException::class)
    suspend fun inlineCompletion(params: InlineCompletionParams): OneOf<List<InlineCompletionItem>, InlineCompletionList>?
    @Throws(JsonRpcException::class)
    suspend fun inlineValue(params: InlineValueParams): List<OneOfThree<InlineValueText, InlineValueVariableLookup, InlineValueEvaluatableExpression>>?
    @Throws(JsonRpcException::class)
    suspend fun linkedEditingRange(params: LinkedEditingRangeParams): LinkedEditingRanges?
    @Throws(JsonRpcException::class)
    suspend fun moniker(params: MonikerParams): List<Moniker>?
    @Throws(JsonRpcException::class)
    suspend fun onTypeFormatting(params: DocumentOnTypeFormattingParams): List<TextEdit>?
    @Throws(JsonRpcException::class)
    suspend fun prepareCallHierarchy(params: CallHierarchyPrepareParams): List<CallHierarchyItem>?
    @Throws(JsonRpcException::class)
    suspend fun prepareRename(params: PrepareRenameParams): OneOfThree<Range, PrepareRenameResult, PrepareRenameDefaultBehavior>?
    @Throws(JsonRpcException::class)
    suspend fun prepareTypeHierarchy(params: TypeHierarchyPrepareParams): List<TypeHierarchyItem>?
    @Throws(JsonRpcException::class)
    suspend fun rangeFormatting(params: DocumentRangeFormattingParams): List<TextEdit>?
    @Throws(JsonRpcException::class)
    suspend fun rangesFormatting(params: DocumentRangesFormattingParams): List<TextEdit>?
    @Throws(JsonRpcException::class)
    suspend fun references(params: ReferenceParams): List<Location>?
    @Throws(JsonRpcException::class)
    suspend fun rename(params: RenameParams): WorkspaceEdit?
    @Throws(JsonRpcException::class)
    suspend fun resolveCodeAction(unresolved: CodeAction): CodeAction
    /**
     * Resolve handlers take an item the server returned earlier and hand it back with the fields
     * that were left out at first, so their results are never null.
     */
    @Throws(JsonRpcException::class)
    suspend fun resolveCodeLens(unresolved: CodeLens): CodeLens
    /**
     * Called for a completion item the client wants more detail on, after completion has returned
     * it.
     */
    @Throws(JsonRpcException::class)
    suspend fun resolveCompletionItem(unresolved: CompletionItem): CompletionItem
    /**
     * Fills in a link that documentLink returned without its full data.
     */
    @Throws(JsonRpcException::class)
    suspend fun resolveDocumentLink(unresolved: DocumentLink): DocumentLink
    /**
     * Unlike inlayHint, which returns the hints, this resolver declares JsonRpcException.
     */
    @Throws(JsonRpcException::class)
    suspend fun resolveInlayHint(unresolved: InlayHint): InlayHint
    /**
     * Following the protocol, returns one SelectionRange per requested position, each linked
     * outward through its parent ranges.
     */
    @Throws(JsonRpcException::class)
    suspend fun selectionRange(params: SelectionRangeParams): List<SelectionRange>?
    @Throws(JsonRpcException::class)
    suspend fun semanticTokensFull(params: SemanticTokensParams): SemanticTokens?
    @Throws(JsonRpcException::class)
    suspend fun semanticTokensFullDelta(params: SemanticTokensDeltaParams): OneOf<SemanticTokens, SemanticTokensDelta>?
    @Throws(JsonRpcException::class)
    suspend fun semanticTokensRange(params: SemanticTokensRangeParams): SemanticTokens?
    /**
     * Null like hover's when there is no signature at the position.
     */
    @Throws(JsonRpcException::class)
    suspend fun signatureHelp(params: SignatureHelpParams): SignatureHelp?
    @Throws(JsonRpcException::class)
    suspend fun typeDefinition(params: TypeDefinitionParams): OneOf<List<Location>, List<LocationLink>>?
    @Throws(JsonRpcException::class)
    suspend fun typeHierarchySupertypes(params: TypeHierarchySupertypesParams): List<TypeHierarchyItem>?
    suspend fun willSave(params: WillSaveTextDocumentParams)
    /**
     * The client applies the edits returned here before it saves, so the save reported later
     * through didSave already includes them; null means there are no edits.
     */
    @Throws(JsonRpcException::class)
    suspend fun willSaveWaitUntil(params: WillSaveTextDocumentParams): List<TextEdit>?
}
