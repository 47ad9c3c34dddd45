package com.telmevel.languages.javascript

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterJavascript {
    init {
        System.loadLibrary("tree-sitter-javascript")
    }

    @JvmStatic
    external fun language(): Long
}
