package com.telmevel.languages.java

/**
 * The tree-sitter grammar of this language: [language] gives the pointer that ktreesitter's
 * `Language` takes. Its native library is built from the grammar's sources (tools/tree-sitter-grammars.sh).
 */
object TreeSitterJava {
    init {
        System.loadLibrary("tree-sitter-java")
    }

    @JvmStatic
    external fun language(): Long
}
