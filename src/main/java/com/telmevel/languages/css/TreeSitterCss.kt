package com.telmevel.languages.css

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterCss {
    init {
        System.loadLibrary("tree-sitter-css")
    }

    @JvmStatic
    external fun language(): Long
}
