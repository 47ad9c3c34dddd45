/*
 * Wraps the integer code of a completion entry's kind in an inline value class. At run time it
 * costs only an Int, and kotlinx.serialization writes and reads the plain number. The companion
 * names codes 1 through 25. The constructor accepts any other Int unchanged, so a kind the
 * companion does not name still survives decoding and encoding.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The kind of a completion entry, serialized as the bare Int code.
 */
@JvmInline
@Serializable
value class CompletionItemKind(val value: Int) {
    companion object {
        /**
         * Codes run from 1 to 25 with no gaps. Zero has no name, so CompletionItemKind(0) equals
         * none of these constants.
         */
        val Text: CompletionItemKind = CompletionItemKind(1)
        val Method: CompletionItemKind = CompletionItemKind(2)
        val Function: CompletionItemKind = CompletionItemKind(3)
        val Constructor: CompletionItemKind = CompletionItemKind(4)
        val Field: CompletionItemKind = CompletionItemKind(5)
        val Variable: CompletionItemKind = CompletionItemKind(6)
        val Class: CompletionItemKind = CompletionItemKind(7)
        val Interface: CompletionItemKind = CompletionItemKind(8)
        val Module: CompletionItemKind = CompletionItemKind(9)
        val Property: CompletionItemKind = CompletionItemKind(10)
        val Unit: CompletionItemKind = CompletionItemKind(11)
        val Value: CompletionItemKind = CompletionItemKind(12)
        val Enum: CompletionItemKind = CompletionItemKind(13)
        val Keyword: CompletionItemKind = CompletionItemKind(14)
        val Snippet: CompletionItemKind = CompletionItemKind(15)
        val Color: CompletionItemKind = CompletionItemKind(16)
        val File: CompletionItemKind = CompletionItemKind(17)
        val Reference: CompletionItemKind = CompletionItemKind(18)
        val Folder: CompletionItemKind = CompletionItemKind(19)
        val EnumMember: CompletionItemKind = CompletionItemKind(20)
        val Constant: CompletionItemKind = CompletionItemKind(21)
        val Struct: CompletionItemKind = CompletionItemKind(22)
        val Event: CompletionItemKind = CompletionItemKind(23)
        val Operator: CompletionItemKind = CompletionItemKind(24)
        /**
         * Equality is by the wrapped value, so a decoded CompletionItemKind(25) equals
         * TypeParameter and matches it in a when branch.
         */
        val TypeParameter: CompletionItemKind = CompletionItemKind(25)
    }
}
