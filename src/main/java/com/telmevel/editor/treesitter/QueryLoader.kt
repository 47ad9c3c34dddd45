/*
 * Reads a language's tree-sitter query sources from the app assets and compiles them into
 * LanguageQueries. loadQueries asks readQuery for each of six query names, and readQuery treats an
 * empty result as absent. readQueryWithParents reads one file, strips two kinds of directives, and
 * puts the texts of parents named on an "; inherits" first line before it. A visited set shared
 * through the recursion means each language/query pair is read at most once per readQuery call.
 */
package com.telmevel.editor.treesitter

import android.content.Context
import com.telmevel.core.logging.KxLog
import io.github.treesitter.ktreesitter.Language
import io.github.treesitter.ktreesitter.Query
import java.util.regex.Pattern

private val logger = KxLog.logger("TreeSitter")

/**
 * Reads `treesitter/queries/<languageName>/<name>.scm` from the assets and builds the language's
 * queries. Only highlights is required; the other five queries become null when absent.
 */
fun loadQueries(context: Context, language: Language, languageName: String): LanguageQueries? {
    // Without highlights, no LanguageQueries is built and the other five files are never read.
    val highlights = readQuery(context, languageName, "highlights")
    if (highlights == null) {
        logger.warn("Missing highlights query for $languageName")
        return null
    }
    val indents = readQuery(context, languageName, "indents")
    val folds = readQuery(context, languageName, "folds")
    val locals = readQuery(context, languageName, "locals")
    val injections = readQuery(context, languageName, "injections")
    val tags = readQuery(context, languageName, "tags")
    return LanguageQueries(
        languageName,
        Query(language, highlights),
        indents?.let { Query(language, it) },
        folds?.let { Query(language, it) },
        locals?.let { Query(language, it) },
        injections?.let { Query(language, it) },
        tags?.let { Query(language, it) },
    )
}

fun readQuery(context: Context, languageName: String, queryName: String): String? {
    val source = readQueryWithParents(context, languageName, queryName, LinkedHashSet())
    return if (source.length == 0) null else source
}

fun readQueryWithParents(
    context: Context,
    language: String,
    query: String,
    visited: LinkedHashSet<String>,
): String {
    // A repeated pair yields "", which ends inheritance cycles: if a inherits b and b inherits a,
    // reading a returns b's text followed by a's.
    if (!visited.add("$language/$query")) {
        return ""
    }
    val source = try {
        context.assets.open("treesitter/queries/$language/$query.scm").bufferedReader()
            .use { it.readText() }
    } catch (e: Throwable) {
        // A missing asset or any read failure counts as an empty query.
        return ""
    }
    // (#set! @capture value) directives are stripped before the texts are combined, and so are
    // (#is-not? local) assertions, which ktreesitter 0.24.1 rejects.
    val content = Pattern.compile("\\(#set!\\s+@[a-zA-Z_.]+\\s+[^)]+\\)|\\(#is-not\\?\\s+local\\s*\\)")
        .matcher(source).replaceAll("")
    val header = content.lines().firstOrNull()?.trim() ?: ""
    return buildString {
        if (header.startsWith("; inherits")) {
            // For "; inherits: c,cpp" this yields ["c", "cpp"]; each parent's text is appended in
            // that order, followed by a newline, before this file's content.
            header.substringAfter("inherits").removePrefix(":").split(",").map(String::trim).filter(
                String::isNotEmpty
            ).forEach { parent ->
                val parentQuery = readQueryWithParents(context, parent, query, visited)
                if (parentQuery.isNotEmpty()) {
                    append(parentQuery); append("\n")
                }
            }
        }
        append(content)
    }
}
