package com.telmevel.lsp

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * How whitespace and indentation is handled during completion
 * item insertion.
 *
 */
@Serializable
@JvmInline
value class InsertTextMode(val value: Int) {
    /**
     * Serialized as the bare integer, like InsertTextFormat. Any Int decodes, so check against
     * these constants with ==, which compares the wrapped value; a code other than 1 or 2 matches
     * neither.
     */
    companion object {
        /**
         * The insertion or replace strings are taken as it is. If the
         * value is multi line the lines below the cursor will be
         * inserted using the indentation defined in the string value.
         * The client will not apply any kind of adjustments to the
         * string.
         */
        val asIs: InsertTextMode = InsertTextMode(1)

        /**
         * The editor adjusts leading whitespace of new lines so that
         * they match the indentation up to the cursor of the line for
         * which the item is accepted.
         *
         * Consider a line like this: <2tabs><cursor><3tabs>foo. Accepting a
         * multi line completion item is indented using 2 tabs and all
         * following lines inserted will be indented using 2 tabs as well.
         */
        val adjustIndentation: InsertTextMode = InsertTextMode(2)
    }
}
