package com.telmevel.editor.treesitter

import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.lang.analysis.AnalyzeManager
import io.github.rosemoe.sora.lang.analysis.SimpleAnalyzeManager
import io.github.rosemoe.sora.lang.analysis.StyleReceiver
import io.github.rosemoe.sora.lang.styling.MappedSpans
import io.github.rosemoe.sora.lang.styling.Styles
import io.github.rosemoe.sora.lang.styling.TextStyle.makeStyle
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme
import io.github.treesitter.ktreesitter.Language
import io.github.treesitter.ktreesitter.Parser
import java.util.concurrent.CancellationException

/**
 * The sora language of a tree-sitter grammar: its analysis highlights the text by the grammar's
 * highlights query and hands the editor a bracket matcher over the same syntax tree.
 */
class TreeSitterLanguage(val language: Language, loader: LanguageLoader) : EmptyLanguage() {
    /** Loaded on first use, on the analysis thread. */
    val queries: LanguageQueries? by lazy { loader(language) }

    val styles: Map<String, Long> by lazy {
        queries?.let { HighlightBuilder(it.highlights).apply(defaultTheme).result }.orEmpty()
    }

    private val analyzeManager = TreeSitterAnalyzeManager(this)

    override fun getAnalyzeManager(): AnalyzeManager = analyzeManager
}

// Capture names of the grammars' highlights queries, in the colours of the editor's scheme.
private val defaultTheme: HighlightBuilder.() -> Unit = {
    "keyword" styles makeStyle(EditorColorScheme.KEYWORD, 0, true, false, false)
    "comment" styles makeStyle(EditorColorScheme.COMMENT, 0, false, true, false)
    "string" styles makeStyle(EditorColorScheme.LITERAL)
    "number" styles makeStyle(EditorColorScheme.LITERAL)
    "constant" styles makeStyle(EditorColorScheme.LITERAL)
    "operator" styles makeStyle(EditorColorScheme.OPERATOR)
    "punctuation" styles makeStyle(EditorColorScheme.OPERATOR)
    "function" styles makeStyle(EditorColorScheme.FUNCTION_NAME)
    "type" styles makeStyle(EditorColorScheme.IDENTIFIER_NAME)
    "constructor" styles makeStyle(EditorColorScheme.IDENTIFIER_NAME)
    "variable" styles makeStyle(EditorColorScheme.IDENTIFIER_VAR)
    "property" styles makeStyle(EditorColorScheme.IDENTIFIER_VAR)
    "attribute" styles makeStyle(EditorColorScheme.ATTRIBUTE_NAME)
    "tag" styles makeStyle(EditorColorScheme.HTML_TAG)
}

class TreeSitterAnalyzeManager(private val owner: TreeSitterLanguage) : SimpleAnalyzeManager<Unit>() {
    private var receiver: StyleReceiver? = null

    override fun setReceiver(receiver: StyleReceiver?) {
        super.setReceiver(receiver)
        this.receiver = receiver
    }

    override fun analyze(text: StringBuilder, delegate: Delegate<Unit>): Styles? {
        val queries = owner.queries ?: return null
        val source = text.toString()
        val tree = Parser(owner.language).parse(source)
        val mapper = OffsetMapper(source)
        val scopes = try {
            LocalsScopes(tree, source, queries, mapper, delegate::isCancelled)
        } catch (e: CancellationException) {
            return null
        }

        // Each char takes the style of the last capture painted over it: outer nodes first, then
        // the nodes inside them, and for one node the later pattern of the query.
        val charStyles = LongArray(source.length)
        val normal = makeStyle(EditorColorScheme.TEXT_NORMAL)
        charStyles.fill(normal)
        val captures = queries.highlights.captures(tree.rootNode)
            .map { (index, match) -> match.captures[index.toInt()] }
            .toList()
            .sortedWith(compareBy({ it.node.startByte.toInt() }, { -it.node.endByte.toInt() }))
        for (capture in captures) {
            if (delegate.isCancelled) return null
            val start = mapper.byteToChar(capture.node.startByte.toInt())
            val end = mapper.byteToChar(capture.node.endByte.toInt())
            // A name defined in the locals takes the style of the capture that tagged its
            // definition, where that has one.
            val tag = scopes.findEntry(start, end, source.substring(start, end))?.tag
            val style = tag?.let(owner.styles::get) ?: owner.styles[capture.name] ?: continue
            charStyles.fill(style, start, end)
        }

        val spans = MappedSpans.Builder()
        var line = 0
        var column = 0
        for (index in source.indices) {
            val c = source[index]
            // "\n", "\r\n" and a lone "\r" end a line; they take no span.
            if (c == '\n' || c == '\r') {
                if (c == '\n' || source.getOrNull(index + 1) != '\n') {
                    line++
                    column = 0
                }
                continue
            }
            spans.addIfNeeded(line, column++, charStyles[index])
        }
        spans.determine(line)
        spans.addNormalIfNull()
        receiver?.updateBracketProvider(this, TreeSitterBrackets(tree, mapper))
        return Styles(spans.build())
    }
}
