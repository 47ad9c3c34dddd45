package com.telmevel.editor.treesitter

import com.telmevel.languages.c.TreeSitterC
import com.telmevel.languages.css.TreeSitterCss
import com.telmevel.languages.html.TreeSitterHtml
import com.telmevel.languages.java.TreeSitterJava
import com.telmevel.languages.javascript.TreeSitterJavascript
import com.telmevel.languages.python.TreeSitterPython
import io.github.treesitter.ktreesitter.Language
import java.util.concurrent.ConcurrentHashMap

/**
 * The grammars the app ships, by language id, and one shared [Language] per id.
 */
object TreeSitterLanguages {
    // Each provider returns the tree-sitter grammar handle for one language. Its native library
    // loads on first use. (tree-sitter-comment is not built: see tools/tree-sitter-grammars.sh.)
    private val providers: Map<String, () -> Any?> = mapOf(
        "java" to { TreeSitterJava.language() },
        "python" to { TreeSitterPython.language() },
        "html" to { TreeSitterHtml.language() },
        "c" to { TreeSitterC.language() },
        "css" to { TreeSitterCss.language() },
        "javascript" to { TreeSitterJavascript.language() },
    )

    private val languages = ConcurrentHashMap<String, Language>()

    fun findLanguage(id: String): Language? {
        // Keys are lowercased so lookups ignore case, which means the provider map needs lowercase
        // keys too.
        val cacheKey = id.lowercase()
        val cached = languages[cacheKey]
        if (cached != null) return cached

        val loader = providers[cacheKey] ?: return null
        val languagePtr = loader() ?: return null
        val language = Language(languagePtr)
        // If another thread cached the key first, its instance is returned so all callers share
        // one Language. A missing provider or null pointer returns null without caching, so later
        // calls try again.
        return languages.putIfAbsent(cacheKey, language) ?: language
    }
}
