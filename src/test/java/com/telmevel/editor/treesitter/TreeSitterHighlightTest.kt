/*
 * Checks tree-sitter support from four sides: highlight spans and bracket pairs in a real editor
 * opened through the view model, bracket pairs found straight from parsed HTML and JavaScript
 * trees, definition lookup by scope, and query files read from assets together with the parents
 * they inherit. colorAt turns the span covering a column into its foreground color id, while
 * waitFor and pairAround run the main looper so that results posted from the library's own thread
 * arrive.
 */
package com.telmevel.editor.treesitter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.os.Looper
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.SoraEditorState
import com.telmevel.tab.FileTab
import com.telmevel.viewmodel.EditorViewModel
import io.github.rosemoe.sora.lang.brackets.PairedBracket
import io.github.rosemoe.sora.lang.styling.TextStyle
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.EditorStyleDelegate
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme
import io.github.treesitter.ktreesitter.Parser
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TreeSitterHighlightTest {
    @get:Rule
    val dir = TemporaryFolder()
    /**
     * A started activity serves as the Context for Koin, the editor and asset loading.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun KlyxEditor.colorAt(line: Int, column: Int): Int? =
        styles?.spans?.read()?.getSpansOnLine(line)?.lastOrNull { it.column <= column }
            ?.let { TextStyle.getForegroundColorId(it.style) }

    private fun waitFor(condition: () -> Boolean) {
        // The library analyses the text on a thread of its own and posts the result.
        repeat(500) {
            if (!condition()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    private fun pairAround(editor: KlyxEditor, line: Int, column: Int): PairedBracket? {
        editor.setSelection(line, column)
        // Runs what the selection change posted before the pair is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The found pair is read from CodeEditor's private styleDelegate field by reflection.
        val delegate = CodeEditor::class.java.getDeclaredField("styleDelegate").apply { isAccessible = true }
        return (delegate.get(editor) as EditorStyleDelegate).foundBracketPair
    }

    @Test
    fun javaFileShowsGrammarStylesAndPairsTheBracketAtTheCursor() {
        startKoin { modules(module { single<Context> { activity } }) }
        val file = dir.newFile("A.java").apply { writeText("class A {\n  String s = \"é😀\"; int f() { return (1); }\n}\n") }
        val model = EditorViewModel(Notifier())
        model.openFile(KxFile(file))
        // As the editor screen does, a view shows the opened tab's text.
        val content = ((model.tabState.value.openTabs.single() as FileTab).editorState as SoraEditorState).state
        val editor = KlyxEditor(activity).also(content::attach)
        // Koin is needed only while the file is opened and the editor is built.
        stopKoin()
        waitFor { editor.colorAt(1, 30) == EditorColorScheme.KEYWORD }

        assertEquals(EditorColorScheme.KEYWORD, editor.colorAt(0, 0))            // class
        assertEquals(EditorColorScheme.IDENTIFIER_NAME, editor.colorAt(0, 6))    // A
        // The string ends at its closing quote, past é and a surrogate pair, whose bytes differ
        // from their chars.
        assertEquals(EditorColorScheme.LITERAL, editor.colorAt(1, 13))           // "é😀"
        // The closing quote is char 17 of the line but byte 20 in UTF-8, since é takes two bytes
        // and 😀 four.
        assertEquals(EditorColorScheme.LITERAL, editor.colorAt(1, 17))
        assertEquals(EditorColorScheme.TEXT_NORMAL, editor.colorAt(1, 18))       // ;
        assertEquals(EditorColorScheme.IDENTIFIER_NAME, editor.colorAt(1, 20))   // int
        assertEquals(EditorColorScheme.FUNCTION_NAME, editor.colorAt(1, 24))     // f
        assertEquals(EditorColorScheme.KEYWORD, editor.colorAt(1, 30))           // return

        // The cursor on "(" of "(1)" and just past its ")": both give the same pair.
        val open = content.text.getCharIndex(1, 37)
        val pair = pairAround(editor, 1, 37)!!
        // Each bracket is one char long, with ")" two chars after "(".
        assertEquals(listOf(open, 1, open + 2, 1), listOf(pair.leftIndex, pair.leftLength, pair.rightIndex, pair.rightLength))
        // Column 40 lies just past ")", where the same pair is found.
        assertEquals(open + 2, pairAround(editor, 1, 40)!!.rightIndex)
        // A cursor between plain letters looks for no pair.
        assertNull(pairAround(editor, 0, 1))
    }

    @Test
    fun htmlTagsPairTheirAngleBracketsAndNestedBracketsSkipInnerPairs() {
        val html = "<div><p>x</p></div>"
        val htmlTree = Parser(TreeSitterLanguages.findLanguage("html")!!).parse(html)
        val tags = TreeSitterBrackets(htmlTree, OffsetMapper(html))
        val start = tags.getPairedBracketAt(Content(html), 5)!!        // "<" of <p>
        // In <div><p>x</p></div>, the "<" of <p> is at 5 and its ">" at 7.
        assertEquals(listOf(5, 1, 7, 1), listOf(start.leftIndex, start.leftLength, start.rightIndex, start.rightLength))
        val end = tags.getPairedBracketAt(Content(html), 9)!!          // "</" of </p>
        // For </p>, the left part is the two chars "</" at 9 and the right part the ">" at 12.
        assertEquals(listOf(9, 2, 12, 1), listOf(end.leftIndex, end.leftLength, end.rightIndex, end.rightLength))

        val js = "f((a), (b));"
        val jsTree = Parser(TreeSitterLanguages.findLanguage("javascript")!!).parse(js)
        val brackets = TreeSitterBrackets(jsTree, OffsetMapper(js))
        // In f((a), (b)); the outer "(" at 1 pairs with ")" at 10, passing over the inner pairs at
        // 2..4 and 7..9.
        assertEquals(10, brackets.getPairedBracketAt(Content(js), 1)!!.rightIndex)
        assertEquals(1, brackets.getPairedBracketAt(Content(js), 10)!!.leftIndex)
    }

    @Test
    fun localsFindTheInnermostDefinitionInScope() {
        val js = "let a = 1; function f(a) { return a; } a;"
        val language = TreeSitterLanguages.findLanguage("javascript")!!
        val queries = loadQueries(activity, language, "javascript")!!
        val scopes = LocalsScopes(Parser(language).parse(js), js, queries, OffsetMapper(js)) { false }
        val inner = js.indexOf("a; }")
        // The a in "return a" resolves to the parameter of f.
        assertEquals(js.indexOf("a)"), scopes.findEntry(inner, inner + 1, "a")!!.start)   // the parameter
        val outer = js.lastIndexOf("a;")
        // The final a lies after f's body, so it resolves to the let.
        assertEquals(js.indexOf("a ="), scopes.findEntry(outer, outer + 1, "a")!!.start)  // the function's scope has ended
        assertNull(scopes.findEntry(inner, inner + 1, "b"))
    }

    @Test
    fun queriesPullInTheirParentsOnceAndStripSetDirectives() {
        val apk = File.createTempFile("queries", ".zip")
        // An archive laid out like an APK's assets folder, holding two highlight queries that
        // inherit each other.
        ZipOutputStream(apk.outputStream()).use { zip ->
            fun put(path: String, text: String) {
                zip.putNextEntry(ZipEntry("assets/treesitter/queries/$path"))
                zip.write(text.toByteArray())
            }
            put("child/highlights.scm", "; inherits: base, child\n(child) @c")
            put("base/highlights.scm", "; inherits: child\n(base) @b (#set! @b priority 90)")
        }
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        // A new AssetManager is given the archive through reflective calls, and the wrapper below
        // hands it out as the context's assets.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        val context = object : ContextWrapper(activity) {
            override fun getAssets(): AssetManager = assets
        }

        // base inherits child back: the cycle stops there, and child's text comes once, last.
        assertEquals("; inherits: child\n(base) @b \n; inherits: base, child\n(child) @c",
            readQuery(context, "child", "highlights"))
        // The archive has no locals file for child, so reading it gives null.
        assertNull(readQuery(context, "child", "locals"))
    }
}
