/*
 * Builds the LSP initialize request that a client sends to a language server for one worktree.
 * Capability objects are assembled bottom-up: the leaf settings are grouped into text document,
 * workspace and window capabilities, wrapped in ClientCapabilities, and finally placed in
 * InitializeParams with the process id, client info, root URI and workspace folder. Each call
 * builds a fresh object graph and shares no state. The worktree supplies the URI and name, and the
 * optional initialization options are passed through unchanged.
 */
package com.telmevel.editor.lsp

import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.lsp.ClientInfo
import com.telmevel.lsp.CodeActionKind
import com.telmevel.lsp.FailureHandlingKind
import com.telmevel.lsp.InitializeParams
import com.telmevel.lsp.MarkupKind
import com.telmevel.lsp.ResourceOperationKind
import com.telmevel.lsp.SymbolKind
import com.telmevel.lsp.WorkspaceFolder
import com.telmevel.lsp.capabilities.ClientCapabilities
import com.telmevel.lsp.capabilities.CodeActionCapabilities
import com.telmevel.lsp.capabilities.CodeActionKindCapabilities
import com.telmevel.lsp.capabilities.CodeActionLiteralSupportCapabilities
import com.telmevel.lsp.capabilities.CompletionCapabilities
import com.telmevel.lsp.capabilities.CompletionItemCapabilities
import com.telmevel.lsp.capabilities.DefinitionCapabilities
import com.telmevel.lsp.capabilities.DidChangeConfigurationCapabilities
import com.telmevel.lsp.capabilities.DidChangeWatchedFilesCapabilities
import com.telmevel.lsp.capabilities.DocumentSymbolCapabilities
import com.telmevel.lsp.capabilities.ExecuteCommandCapabilities
import com.telmevel.lsp.capabilities.FormattingCapabilities
import com.telmevel.lsp.capabilities.HoverCapabilities
import com.telmevel.lsp.capabilities.MessageActionItemCapabilities
import com.telmevel.lsp.capabilities.OnTypeFormattingCapabilities
import com.telmevel.lsp.capabilities.ParameterInformationCapabilities
import com.telmevel.lsp.capabilities.PublishDiagnosticsCapabilities
import com.telmevel.lsp.capabilities.RangeFormattingCapabilities
import com.telmevel.lsp.capabilities.RenameCapabilities
import com.telmevel.lsp.capabilities.ShowDocumentCapabilities
import com.telmevel.lsp.capabilities.ShowMessageRequestCapabilities
import com.telmevel.lsp.capabilities.SignatureHelpCapabilities
import com.telmevel.lsp.capabilities.SignatureInformationCapabilities
import com.telmevel.lsp.capabilities.SymbolKindCapabilities
import com.telmevel.lsp.capabilities.SynchronizationCapabilities
import com.telmevel.lsp.capabilities.TextDocumentClientCapabilities
import com.telmevel.lsp.capabilities.WindowClientCapabilities
import com.telmevel.lsp.capabilities.WorkspaceClientCapabilities
import com.telmevel.lsp.capabilities.WorkspaceEditCapabilities
import com.telmevel.lsp.capabilities.WorkspaceSymbolCapabilities
import com.telmevel.project.Worktree

import kotlinx.serialization.json.JsonElement

fun createInitializeParams(worktree: Worktree, initializationOptions: JsonElement? = null): InitializeParams {
    // The current Android process id is sent as processId, which the LSP standard lets a server
    // use to watch its parent process.
    val pid = android.os.Process.myPid()
    val clientInfo = ClientInfo(name = "Klyx", version = "3.0.0+preview")
    // rootUri and the single workspace folder both come from getUriString on the same worktree, so
    // the legacy single-root field and the multi-root list always agree.
    val rootUri = worktree.getUriString()
    val workspaceFolders = listOf(WorkspaceFolder(uri = worktree.getUriString(), name = worktree.name))
    // willSaveWaitUntil tells the server the client will send a request before saving and wait for
    // the returned edits.
    val synchronization = SynchronizationCapabilities(
        dynamicRegistration = true,
        willSave = true,
        willSaveWaitUntil = true,
        didSave = true
    )
    // Advertising these kinds lets the server return code action literals tagged with them,
    // including organize-imports and fix-all source actions.
    val codeActionKind = CodeActionKindCapabilities(
        listOf(
            CodeActionKind.QuickFix,
            CodeActionKind.Refactor,
            CodeActionKind.RefactorInline,
            CodeActionKind.RefactorExtract,
            CodeActionKind.RefactorRewrite,
            CodeActionKind.Source,
            CodeActionKind.SourceOrganizeImports,
            CodeActionKind.SourceFixAll,
        )
    )
    // With literal support the server may answer with CodeAction objects instead of bare commands,
    // and isPreferredSupport lets it mark one action as preferred.
    val codeAction = CodeActionCapabilities(
        codeActionLiteralSupport = CodeActionLiteralSupportCapabilities(
            codeActionKind = codeActionKind
        ),
        dynamicRegistration = true,
        isPreferredSupport = true,
    )
    // snippetSupport allows insert text with snippet placeholders. The documentation formats are
    // listed in preference order, so Markdown is favoured over plain text.
    val completion = CompletionCapabilities(
        completionItem = CompletionItemCapabilities(
            snippetSupport = true,
            commitCharacterSupport = true,
            documentationFormat = listOf(
                MarkupKind.Markdown,
                MarkupKind.PlainText
            ),
            deprecatedSupport = true,
            preselectSupport = true
        ),
        dynamicRegistration = true
    )
    val hover = HoverCapabilities(
        dynamicRegistration = true,
        contentFormat = listOf(
            MarkupKind.Markdown,
            MarkupKind.PlainText
        )
    )
    // labelOffsetSupport allows parameter labels to be sent as offsets into the signature label,
    // and contextSupport means the client sends trigger context with each request.
    val signatureHelp = SignatureHelpCapabilities(
        signatureInformation = SignatureInformationCapabilities(
            documentationFormat = listOf(MarkupKind.Markdown, MarkupKind.PlainText),
            parameterInformation = ParameterInformationCapabilities(
                labelOffsetSupport = true
            )
        ),
        dynamicRegistration = true,
        contextSupport = true
    )
    val definition = DefinitionCapabilities(
        dynamicRegistration = true
    )
    // SymbolKind.entries advertises every constant of the enum, so the supported set follows the
    // enum as it stands.
    val documentSymbol = DocumentSymbolCapabilities(
        dynamicRegistration = true,
        symbolKind = SymbolKindCapabilities(
            valueSet = SymbolKind.entries
        )
    )
    // Whole-document, range and on-type formatting are declared separately, and each can be
    // registered dynamically.
    val formatting = FormattingCapabilities(dynamicRegistration = true)
    val rangeFormatting = RangeFormattingCapabilities(dynamicRegistration = true)
    val onTypeFormatting = OnTypeFormattingCapabilities(dynamicRegistration = true)
    // prepareSupport lets the server validate a rename position before the client asks for the new
    // name.
    val rename = RenameCapabilities(dynamicRegistration = true, prepareSupport = true)
    // Diagnostics may carry related locations and the document version they were computed for.
    val publishDiagnostics = PublishDiagnosticsCapabilities(
        relatedInformation = true,
        versionSupport = true
    )
    val textDocument = TextDocumentClientCapabilities(
        synchronization = synchronization,
        completion = completion,
        hover = hover,
        signatureHelp = signatureHelp,
        definition = definition,
        documentSymbol = documentSymbol,
        codeAction = codeAction,
        formatting = formatting,
        rangeFormatting = rangeFormatting,
        onTypeFormatting = onTypeFormatting,
        rename = rename,
        publishDiagnostics = publishDiagnostics
    )
    // Under TextOnlyTransactional, edits made only of text changes are applied as one transaction,
    // while edits that also create, rename or delete files follow the standard's abort handling.
    val workspace = WorkspaceClientCapabilities(
        applyEdit = true,
        workspaceEdit = WorkspaceEditCapabilities(
            documentChanges = true,
            resourceOperations = listOf(
                ResourceOperationKind.Create,
                ResourceOperationKind.Rename,
                ResourceOperationKind.Delete
            ),
            failureHandling = FailureHandlingKind.TextOnlyTransactional
        ),
        didChangeConfiguration = DidChangeConfigurationCapabilities(dynamicRegistration = true),
        didChangeWatchedFiles = DidChangeWatchedFilesCapabilities(dynamicRegistration = true),
        symbol = WorkspaceSymbolCapabilities(
            dynamicRegistration = true,
            symbolKind = SymbolKindCapabilities(
                valueSet = SymbolKind.entries
            )
        ),
        executeCommand = ExecuteCommandCapabilities(dynamicRegistration = true)
    )
    // workDoneProgress lets the server start progress reports, and additionalPropertiesSupport
    // keeps extra fields on message action items when the chosen item is returned.
    val window = WindowClientCapabilities(
        workDoneProgress = true,
        showMessage = ShowMessageRequestCapabilities(
            messageActionItem = MessageActionItemCapabilities(
                additionalPropertiesSupport = true
            )
        ),
        showDocument = ShowDocumentCapabilities(
            support = true
        )
    )
    val capabilities = ClientCapabilities(
        workspace = workspace,
        textDocument = textDocument,
        window = window
    )
    // initializationOptions is forwarded as given and stays null when the caller omits it.
    return InitializeParams(
        capabilities = capabilities,
        processId = pid,
        clientInfo = clientInfo,
        rootUri = rootUri,
        initializationOptions = initializationOptions,
        workspaceFolders = workspaceFolders
    )
}
