package com.telmevel.editor.lsp.completion

import com.telmevel.editor.lsp.applyTextEdits
import com.telmevel.lsp.CompletionItem
import com.telmevel.lsp.InsertTextFormat
import com.telmevel.lsp.types.OneOf
import io.github.rosemoe.sora.lang.completion.snippet.parser.CodeSnippetParser
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.lang.completion.CompletionItem as EditorCompletionItem

/**
 * A language server's completion item in the editor's completion window. [prefixLength] is the
 * length of the word before the cursor that the item replaces when it has no edit of its own.
 */
class LspCompletionItem(
    private val item: CompletionItem,
    prefixLength: Int
) : EditorCompletionItem(item.label, item.labelDetails?.description ?: item.detail) {
    init {
        this.prefixLength = prefixLength
        sortText = item.sortText ?: item.label
    }

    override fun performCompletion(editor: CodeEditor, text: Content, line: Int, column: Int) {
        val edit = (item.textEdit as? OneOf.Left)?.value
        val newText = edit?.newText ?: item.insertText ?: item.label
        val startLine = edit?.range?.start?.line?.toInt() ?: line
        val startColumn = edit?.range?.start?.character?.toInt() ?: (column - prefixLength)
        // The edit's range ends where the cursor was when completion was asked; what was typed
        // since is replaced too.
        val endColumn = edit?.range?.end?.takeIf { it.line.toInt() == line }?.character?.toInt()
            ?.coerceAtLeast(column) ?: column
        text.delete(startLine, startColumn, line, endColumn)
        if (item.insertTextFormat == InsertTextFormat.Snippet) {
            editor.snippetController.startSnippet(text.getCharIndex(startLine, startColumn), CodeSnippetParser.parse(newText), "")
        } else {
            text.insert(startLine, startColumn, newText)
        }
        item.additionalTextEdits?.let { text.applyTextEdits(it) }
    }
}
