package com.telmevel.editor.lsp

import android.os.Bundle
import android.view.View
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionContext
import com.telmevel.core.file.KxFile
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.lsp.util.getLanguageId
import com.telmevel.editor.lsp.util.getUriString
import com.telmevel.editor.signature.SignatureHelpContent
import com.telmevel.lsp.CodeBlock
import com.telmevel.lsp.Diagnostic
import com.telmevel.lsp.DiagnosticSeverity
import com.telmevel.lsp.Position
import com.telmevel.lsp.Range
import com.telmevel.lsp.TextEdit
import com.telmevel.lsp.WorkspaceEdit
import com.telmevel.lsp.formatDocument
import com.telmevel.lsp.formatDocumentRange
import com.telmevel.lsp.hover
import com.telmevel.lsp.inlayHints
import com.telmevel.lsp.openDocument
import com.telmevel.lsp.types.OneOf
import com.telmevel.project.Worktree
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EventManager
import io.github.rosemoe.sora.event.HoverEvent
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.lang.Language
import io.github.rosemoe.sora.lang.analysis.AnalyzeManager
import io.github.rosemoe.sora.lang.analysis.SimpleAnalyzeManager
import io.github.rosemoe.sora.lang.completion.getCompletionItemComparator
import io.github.rosemoe.sora.lang.completion.CompletionHelper
import io.github.rosemoe.sora.lang.completion.CompletionPublisher
import io.github.rosemoe.sora.lang.diagnostic.DiagnosticDetail
import io.github.rosemoe.sora.lang.diagnostic.DiagnosticRegion
import io.github.rosemoe.sora.lang.diagnostic.DiagnosticsContainer
import io.github.rosemoe.sora.lang.diagnostic.Quickfix
import io.github.rosemoe.sora.lang.format.AsyncFormatter
import io.github.rosemoe.sora.lang.format.Formatter
import io.github.rosemoe.sora.lang.styling.MappedSpans
import io.github.rosemoe.sora.lang.styling.Styles
import io.github.rosemoe.sora.text.CharPosition
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.text.ContentReference
import io.github.rosemoe.sora.text.TextRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Joins a sora editor showing [file] to the language server of the file's language: the document
 * is opened and kept in sync on the server, and the server's completion, signature help, hover,
 * diagnostics with their quick fixes, inlay hints, document colours and formatting show in the
 * editor. [localView] and [compositionContext] are those of the composition hosting the editor.
 */
class EditorLanguageServerClient(
    val editor: KlyxEditor,
    private val worktree: Worktree,
    private val file: KxFile,
    localView: View,
    compositionContext: CompositionContext,
    val coroutineScope: CoroutineScope,
) {
    var serverClient: LanguageServerClient? = null
        private set

    private val uri = file.getUriString()
    private val signatureHelpPopup = EditorInfoPopup(editor, localView, compositionContext)
    private val hoverPopup = EditorInfoPopup(editor, localView, compositionContext)
    internal val decorations = LspDecorations(editor)

    /**
     * The last change sent to the server; changes go one after another, and requests wait for it.
     */
    @Volatile
    private var lastChange: Job? = null
    private var decorationsJob: Job? = null
    private var hoverJob: Job? = null

    /**
     * A completion the editor asks for: the text, the position and where the items go.
     */
    class CompletionRequest(
        val publisher: CompletionPublisher,
        val content: ContentReference,
        val position: CharPosition,
    )

    /**
     * The editor's [language], with completion and formatting from the language server.
     */
    inner class LspLanguage(private val language: Language, private val scope: CoroutineScope) : Language by language {
        private val formatter = LspFormatter()

        // The editor offers completion only where the text has styles; a language that styles
        // nothing gets plain ones.
        private val analyzeManager = language.analyzeManager.takeUnless { it is EmptyLanguage.EmptyAnalyzeManager }
            ?: PlainAnalyzeManager()

        override fun getAnalyzeManager(): AnalyzeManager = analyzeManager

        override fun requireAutoComplete(
            content: ContentReference,
            position: CharPosition,
            publisher: CompletionPublisher,
            extraArguments: Bundle
        ) {
            // Nothing is asked of the server once the editor's scope has ended. The editor asks on
            // its completion thread and takes the items published before this returns.
            if (!scope.isActive) return
            runBlocking {
                requireAutoCompleteTask(this@EditorLanguageServerClient, CompletionRequest(publisher, content, position))
            }
        }

        override fun getFormatter(): Formatter = formatter
    }

    private class PlainAnalyzeManager : SimpleAnalyzeManager<Unit>() {
        override fun analyze(text: StringBuilder, delegate: Delegate<Unit>): Styles =
            Styles(MappedSpans.Builder().apply { addNormalIfNull(); determine(text.count { it == '\n' }) }.build())
    }

    /**
     * Formats through the server, on the copy of the text the editor hands over.
     */
    private inner class LspFormatter : AsyncFormatter() {
        override fun formatAsync(text: Content, cursorRange: TextRange): TextRange = format(text, null, cursorRange)

        override fun formatRegionAsync(text: Content, rangeToFormat: TextRange, cursorRange: TextRange): TextRange =
            format(text, rangeToFormat.toLspRange(), cursorRange)

        private fun format(text: Content, range: Range?, cursorRange: TextRange): TextRange = runBlocking {
            lastChange?.join()
            val edits = if (range == null) formatDocument(worktree, file, file) else formatDocumentRange(worktree, file, file, range)
            text.applyTextEdits(edits.getOrThrow())
            cursorRange
        }
    }

    /**
     * Opens the file on its server and keeps the editor joined to it until [coroutineScope] ends.
     */
    suspend fun connect() {
        val client = LanguageServerManager.client(worktree, file.getLanguageId())
        serverClient = client
        client.editors += this
        try {
            openDocument(worktree, file, file).getOrThrow()
            withContext(Dispatchers.Main) {
                installLspLanguage(this@EditorLanguageServerClient)
                editor.subscribeAlways(ContentChangeEvent::class.java, EventManager.NoUnsubscribeReceiver(::onContentChange))
                editor.subscribeAlways(HoverEvent::class.java, EventManager.NoUnsubscribeReceiver { onHover(it.charPosition) })
                editor.overlay.add(decorations)
            }
            refreshDecorations()
            client.diagnostics(uri).collect { diagnostics ->
                val regions = diagnosticRegions(diagnostics)
                withContext(Dispatchers.Main) {
                    editor.diagnostics = DiagnosticsContainer().apply { addDiagnostics(regions) }
                }
            }
        } finally {
            client.editors -= this
        }
    }

    private fun onContentChange(event: ContentChangeEvent) {
        val text = editor.text.toString()
        val previous = lastChange
        lastChange = coroutineScope.launch {
            previous?.join()
            LanguageServerManager.changeDocument(worktree, file, text)
        }
        val signatureHelp = serverClient?.capabilities?.signatureHelpProvider
        val triggers = signatureHelp?.triggerCharacters.orEmpty() + signatureHelp?.retriggerCharacters.orEmpty()
        if (event.action == ContentChangeEvent.ACTION_INSERT && event.changedText.toString() in triggers) {
            coroutineScope.launch { showSignatureHelp(event.changeEnd) }
        }
        decorationsJob?.cancel()
        decorationsJob = coroutineScope.launch {
            delay(500)
            refreshDecorations()
        }
    }

    private fun onHover(position: CharPosition) {
        hoverJob?.cancel()
        hoverJob = coroutineScope.launch {
            delay(300)
            lastChange?.join()
            val hover = hover(worktree, file, file, Position(position.line, position.column)).getOrNull()
            val text = when (val contents = hover?.contents) {
                is OneOf.Left -> contents.value.value
                is OneOf.Right -> when (val marked = contents.value) {
                    is OneOf.Left -> marked.value.text()
                    is OneOf.Right -> marked.value.joinToString("\n") { it.text() }
                }
                null -> ""
            }.lines().filterNot { it.startsWith("```") }.joinToString("\n").trim()
            withContext(Dispatchers.Main) {
                if (text.isEmpty()) hoverPopup.dismiss() else hoverPopup.show(position) { Text(text) }
            }
        }
    }

    private fun OneOf<String, CodeBlock>.text(): String = when (this) {
        is OneOf.Left -> value
        is OneOf.Right -> value.value
    }

    /**
     * Shows the server's signature help at the position, or hides it where there is none.
     */
    suspend fun tryShowSignatureHelp(position: CharPosition) {
        lastChange?.join()
        val help = LanguageServerManager.signatureHelp(worktree, file, Position(position.line, position.column)).getOrNull()
        withContext(Dispatchers.Main) {
            if (help == null || help.signatures.isEmpty()) {
                signatureHelpPopup.dismiss()
            } else {
                signatureHelpPopup.show(position) { SignatureHelpContent(help) }
            }
        }
    }

    /**
     * Publishes the server's items that match the word before the cursor, best first.
     */
    suspend fun processCompletionRequest(request: CompletionRequest) {
        lastChange?.join()
        val prefix = CompletionHelper.computePrefix(request.content, request.position) { Character.isJavaIdentifierPart(it) }
        // Without a word typed, only the server's trigger characters (such as '.') ask for items.
        val typed = request.position.index.takeIf { it > 0 }?.let { request.content[it - 1].toString() }
        if (prefix.isEmpty() && typed !in serverClient?.capabilities?.completionProvider?.triggerCharacters.orEmpty()) return
        val items = LanguageServerManager.completion(worktree, file, request.position.line, request.position.column)
            .getOrElse { return cancelCompletionPublisher(request) }
            .filter { (it.filterText ?: it.label).startsWith(prefix, ignoreCase = true) }
        val completionItems = collectCompletionItems(items, prefix.length)
        updateCompletionList(request, completionItems.sortedWith(getCompletionItemComparator(request.content, request.position, completionItems)))
    }

    /**
     * The diagnostic's region of the text, with the server's code actions for it as quick fixes.
     */
    suspend fun createDiagnosticRegion(index: Int, diagnostic: Diagnostic): DiagnosticRegion {
        val actions = LanguageServerManager.codeAction(worktree, file, diagnostic).getOrDefault(emptyList())
        val version = editor.text.documentVersion
        val quickfixes = actions.map { action ->
            when (action) {
                is OneOf.Left -> Quickfix(action.value.title, version) {
                    coroutineScope.launch { executeQuickfixCommand(this@EditorLanguageServerClient, action.value) }
                }
                is OneOf.Right -> Quickfix(action.value.title, version) {
                    coroutineScope.launch {
                        action.value.edit?.let { applyQuickfixEdit(this@EditorLanguageServerClient, it) }
                        action.value.command?.let { executeQuickfixCommand(this@EditorLanguageServerClient, it) }
                    }
                }
            }
        }
        val message = when (val message = diagnostic.message) {
            is OneOf.Left -> message.value
            is OneOf.Right -> message.value.value
        }
        val severity = when (diagnostic.severity) {
            DiagnosticSeverity.Warning -> DiagnosticRegion.SEVERITY_WARNING
            DiagnosticSeverity.Information, DiagnosticSeverity.Hint -> DiagnosticRegion.SEVERITY_TYPO
            else -> DiagnosticRegion.SEVERITY_ERROR
        }
        val text = editor.text
        return DiagnosticRegion(
            text.indexOf(diagnostic.range.start),
            text.indexOf(diagnostic.range.end),
            severity,
            index.toLong(),
            DiagnosticDetail(message, diagnostic.source, quickfixes, diagnostic),
        )
    }

    /**
     * Applies the edit's changes to this editor's document.
     */
    suspend fun applyWorkspaceEdit(edit: WorkspaceEdit) {
        val edits = edit.changes?.get(uri).orEmpty() + edit.documentChanges.orEmpty()
            .mapNotNull { (it as? OneOf.Left)?.value?.takeIf { change -> change.textDocument.uri == uri } }
            .flatMap { change -> change.edits.mapNotNull { (it as? OneOf.Left)?.value } }
        withContext(Dispatchers.Main) { editor.text.applyTextEdits(edits) }
    }

    private suspend fun refreshDecorations() {
        lastChange?.join()
        val end = Position(editor.text.lineCount, 0)
        val hints = inlayHints(worktree, file, file, Range(Position(0, 0), end)).getOrDefault(emptyList())
        val colors = LanguageServerManager.documentColor(worktree, file).getOrDefault(emptyList())
        withContext(Dispatchers.Main) { decorations.update(hints, colors) }
    }

    private fun TextRange.toLspRange() = Range(Position(start.line, start.column), Position(end.line, end.column))
}

/**
 * The index of an LSP position, kept inside the text.
 */
private fun Content.indexOf(position: Position): Int {
    val line = position.line.toInt().coerceAtMost(lineCount - 1)
    return getCharIndex(line, position.character.toInt().coerceAtMost(getColumnCount(line)))
}

/**
 * Applies the edits as one undoable change, the last first so that none moves another.
 */
internal fun Content.applyTextEdits(edits: List<TextEdit>) {
    beginBatchEdit()
    edits.sortedWith(editOrderComparator).forEach {
        replace(it.range.start.line.toInt(), it.range.start.character.toInt(), it.range.end.line.toInt(), it.range.end.character.toInt(), it.newText)
    }
    endBatchEdit()
}
