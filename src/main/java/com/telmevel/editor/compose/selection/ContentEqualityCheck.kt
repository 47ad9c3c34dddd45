/*
 * Exposes Content.contentEquals as a singleton function value, usable wherever a (Content,
 * CharSequence?) -> Boolean predicate is expected.
 */
package com.telmevel.editor.compose.selection

import com.telmevel.editor.compose.text.Content

internal object ContentEqualityCheck : (Content, CharSequence?) -> Boolean {
    override fun invoke(content: Content, sequence: CharSequence?): Boolean = content.contentEquals(sequence)
}
