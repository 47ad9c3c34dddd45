package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A code action kind; the companion holds the predefined kinds.
 */
@JvmInline
@Serializable
value class CodeActionKind(val value: String) {
    /**
     * Returns the bare string, so a kind prints as "refactor.extract" rather than the wrapped
     * value-class form.
     */
    override fun toString(): String = value

    /**
     * Values nest by dots: RefactorExtract is Refactor's value plus ".extract". The constructor
     * takes any string, so kinds beyond these constants can still be built and compared.
     */
    companion object {
        /** Empty kind. */
        val Empty: CodeActionKind = CodeActionKind("")

        /** Base kind for quickfix actions: 'quickfix' */
        val QuickFix: CodeActionKind = CodeActionKind("quickfix")

        /** Base kind for refactoring actions: 'refactor' */
        val Refactor: CodeActionKind = CodeActionKind("refactor")

        /** Base kind for refactoring extraction actions: 'refactor.extract' */
        val RefactorExtract: CodeActionKind = CodeActionKind("refactor.extract")

        /** Base kind for refactoring inline actions: 'refactor.inline' */
        val RefactorInline: CodeActionKind = CodeActionKind("refactor.inline")

        /** Base kind for refactoring rewrite actions: 'refactor.rewrite' */
        val RefactorRewrite: CodeActionKind = CodeActionKind("refactor.rewrite")

        /** Base kind for source actions: `source` */
        val Source: CodeActionKind = CodeActionKind("source")

        /** Base kind for an organize imports source action: `source.organizeImports` */
        val SourceOrganizeImports: CodeActionKind = CodeActionKind("source.organizeImports")

        /** Base kind for auto-fix source actions: `source.fixAll` */
        val SourceFixAll: CodeActionKind = CodeActionKind("source.fixAll")
    }
}
