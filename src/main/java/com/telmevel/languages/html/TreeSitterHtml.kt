package com.telmevel.languages.html

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterHtml {
    init {
        System.loadLibrary("tree-sitter-html")
    }

    @JvmStatic
    external fun language(): Long
}
