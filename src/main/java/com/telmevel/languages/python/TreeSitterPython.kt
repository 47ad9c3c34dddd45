package com.telmevel.languages.python

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterPython {
    init {
        System.loadLibrary("tree-sitter-python")
    }

    @JvmStatic
    external fun language(): Long
}
