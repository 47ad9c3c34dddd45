package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as the bare string, and the private constructor means the companion constants are the
 * only instances.
 */
@Serializable
@JvmInline
value class MonikerKind private constructor(private val value: String) {
    /**
     * Returns the raw wire value, e.g. "import".
     */
    override fun toString(): String = value

    companion object {
        /**
         * The moniker represent a symbol that is imported into a project
         */
        val Import = MonikerKind("import")

        /**
         * The moniker represents a symbol that is exported from a project
         */
        val Export = MonikerKind("export")

        /**
         * The moniker represents a symbol that is local to a project (e.g. a local
         * variable of a function, a class not visible outside the project, ...)
         */
        val Local = MonikerKind("local")
    }
}
