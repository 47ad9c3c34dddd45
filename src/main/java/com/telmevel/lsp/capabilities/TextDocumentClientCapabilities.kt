package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Text document specific client capabilities.
 */
@Serializable
data class TextDocumentClientCapabilities(
    var synchronization: SynchronizationCapabilities? = null,
    var filters: TextDocumentFilterClientCapabilities? = null,
    var completion: CompletionCapabilities? = null,
    var hover: HoverCapabilities? = null,
    var signatureHelp: SignatureHelpCapabilities? = null,
    var declaration: DeclarationClientCapabilities? = null,
    var definition: DefinitionCapabilities? = null,
    var typeDefinition: TypeDefinitionClientCapabilities? = null,
    var implementation: ImplementationClientCapabilities? = null,
    var references: ReferenceClientCapabilities? = null,
    var documentHighlight: DocumentHighlightClientCapabilities? = null,
    var documentSymbol: DocumentSymbolCapabilities? = null,
    var codeAction: CodeActionCapabilities? = null,
    var codeLens: CodeLensClientCapabilities? = null,
    var documentLink: DocumentLinkClientCapabilities? = null,
    var colorProvider: DocumentColorClientCapabilities? = null,
    var formatting: FormattingCapabilities? = null,
    var rangeFormatting: RangeFormattingCapabilities? = null,
    var onTypeFormatting: OnTypeFormattingCapabilities? = null,
    var rename: RenameCapabilities? = null,
    var publishDiagnostics: PublishDiagnosticsCapabilities? = null,
    var foldingRange: FoldingRangeClientCapabilities? = null,
    var selectionRange: SelectionRangeClientCapabilities? = null,
    var linkedEditingRange: LinkedEditingRangeClientCapabilities? = null,
    var callHierarchy: CallHierarchyClientCapabilities? = null,
    var moniker: MonikerClientCapabilities? = null,
    var typeHierarchy: TypeHierarchyClientCapabilities? = null,
    var inlineValue: InlineValueClientCapabilities? = null,
    var inlayHint: InlayHintClientCapabilities? = null,
    var inlineCompletion: InlineCompletionClientCapabilities? = null,
)
