/*
 * Gives each kind of symbol a fixed integer code by wrapping an Int in a value class, with one
 * named constant per code from 1 (File) to 26 (TypeParameter). It also keeps an ordered list of
 * every constant. Equality compares the wrapped Int, so a kind built or decoded from the same
 * number equals the matching constant.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * With kotlinx.serialization, a serializable inline value class is encoded as its underlying
 * value, so a kind goes on the wire as a bare number such as 5 rather than as an object.
 */
@Serializable
@JvmInline
public value class SymbolKind(private val value: Int) {
    /**
     * The codes start at 1, not 0. The constructor stays public, so any Int, including ones
     * outside 1 to 26, can still be wrapped or decoded.
     */
    public companion object {
        /** File symbols. */
        public val File: SymbolKind = SymbolKind(1)

        /** Module symbols. */
        public val Module: SymbolKind = SymbolKind(2)

        /** Namespace symbols. */
        public val Namespace: SymbolKind = SymbolKind(3)

        /** Package symbols. */
        public val Package: SymbolKind = SymbolKind(4)

        /** Class symbols. */
        public val Class: SymbolKind = SymbolKind(5)

        /** Method symbols. */
        public val Method: SymbolKind = SymbolKind(6)

        /** Property symbols. */
        public val Property: SymbolKind = SymbolKind(7)

        /** Field symbols. */
        public val Field: SymbolKind = SymbolKind(8)

        /** Constructor symbols. */
        public val Constructor: SymbolKind = SymbolKind(9)

        /** Enum symbols. */
        public val Enum: SymbolKind = SymbolKind(10)

        /** Interface symbols. */
        public val Interface: SymbolKind = SymbolKind(11)

        /** Function symbols. */
        public val Function: SymbolKind = SymbolKind(12)

        /** Variable symbols. */
        public val Variable: SymbolKind = SymbolKind(13)

        /** Constant symbols. */
        public val Constant: SymbolKind = SymbolKind(14)

        /** String symbols. */
        public val String: SymbolKind = SymbolKind(15)

        /** Number symbols. */
        public val Number: SymbolKind = SymbolKind(16)

        /** Boolean symbols. */
        public val Boolean: SymbolKind = SymbolKind(17)

        /** Array symbols. */
        public val Array: SymbolKind = SymbolKind(18)

        /** Object symbols. */
        public val Object: SymbolKind = SymbolKind(19)

        /** Key symbols. */
        public val Key: SymbolKind = SymbolKind(20)

        /** Null symbols. */
        public val Null: SymbolKind = SymbolKind(21)

        /** EnumMember symbols. */
        public val EnumMember: SymbolKind = SymbolKind(22)

        /** Struct symbols. */
        public val Struct: SymbolKind = SymbolKind(23)

        /** Event symbols. */
        public val Event: SymbolKind = SymbolKind(24)

        /** Operator symbols. */
        public val Operator: SymbolKind = SymbolKind(25)

        /** TypeParameter symbols. */
        public val TypeParameter: SymbolKind = SymbolKind(26)

        /**
         * The list keeps ascending code order, so the element at index i has code i + 1 (index 4
         * is Class, code 5). It must stay below the constants: companion properties initialize top
         * to bottom, and a list declared earlier would capture uninitialized nulls.
         */
        public val entries: List<SymbolKind> = listOf(
            File,
            Module,
            Namespace,
            Package,
            Class,
            Method,
            Property,
            Field,
            Constructor,
            Enum,
            Interface,
            Function,
            Variable,
            Constant,
            String,
            Number,
            Boolean,
            Array,
            Object,
            Key,
            Null,
            EnumMember,
            Struct,
            Event,
            Operator,
            TypeParameter
        )
    }
}
