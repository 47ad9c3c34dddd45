package com.telmevel.editor.treesitter

import com.telmevel.core.language.languageIdentifiers
import com.telmevel.core.settings.SettingsManager
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.language.LanguageMatcher

// The files each shipped grammar reads, by language name (languageIdentifiers gives its id).
private val grammarFiles = mapOf(
    "C" to LanguageMatcher(listOf("c", "h")),
    "CSS" to LanguageMatcher(listOf("css")),
    "HTML" to LanguageMatcher(listOf("html", "htm")),
    "Java" to LanguageMatcher(listOf("java")),
    "JavaScript" to LanguageMatcher(listOf("js", "mjs", "cjs", "jsx")),
    "Python" to LanguageMatcher(listOf("py", "pyi")),
)

/**
 * Sets the editor's language to the tree-sitter grammar of [fileName] (by its suffix), or to no
 * language where none is shipped, and shows matching delimiters as the editor settings say.
 * A language server's language wraps the one set here, so this runs first.
 */
fun KlyxEditor.setLanguageFor(fileName: String) {
    val settings = SettingsManager.settings.value.editor
    props.highlightMatchingDelimiters = settings.highlightMatchingDelimiters
    props.boldMatchingDelimiters = settings.boldMatchingDelimiters

    val name = grammarFiles.entries.firstOrNull { (_, matcher) ->
        matcher.pathSuffixes.any { fileName.endsWith(".$it") }
    }?.key
    val id = name?.let(languageIdentifiers::get)
    val language = id?.let(TreeSitterLanguages::findLanguage)
    setEditorLanguage(language?.let { TreeSitterLanguage(it, LanguageLoader(context, id)) })
}
