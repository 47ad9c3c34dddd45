package com.telmevel.languages.c

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterC {
    init {
        System.loadLibrary("tree-sitter-c")
    }

    @JvmStatic
    external fun language(): Long
}
