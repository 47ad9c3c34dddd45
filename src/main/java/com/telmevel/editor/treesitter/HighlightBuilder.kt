package com.telmevel.editor.treesitter

import android.content.Context
import io.github.treesitter.ktreesitter.Language
import io.github.treesitter.ktreesitter.Query

/** Loads a language's queries from the app's assets. */
class LanguageLoader(private val context: Context, private val languageName: String) : (Language) -> LanguageQueries? {
    override fun invoke(language: Language): LanguageQueries? = loadQueries(context, language, languageName)
}

/**
 * Gives each capture name of a highlights query a sora style: the style of the rule named like
 * the capture, or else of its nearest dotted prefix ("function.method" falls back to "function").
 */
class HighlightBuilder(private val query: Query) {
    private val rules = HashMap<String, Long>()

    infix fun String.styles(style: Long) {
        rules[this] = style
    }

    /** The styles by capture name; captures without a rule are left out. */
    val result: Map<String, Long>
        get() = query.captureNames.mapNotNull { name ->
            generateSequence(name) { it.substringBeforeLast('.', "").ifEmpty { null } }
                .firstNotNullOfOrNull { rules[it] }
                ?.let { name to it }
        }.toMap()
}
