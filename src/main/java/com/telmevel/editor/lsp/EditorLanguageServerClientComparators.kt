/*
 * Sorts text edits by start position, latest first: line, then character.
 */
package com.telmevel.editor.lsp

import com.telmevel.lsp.TextEdit

internal val editOrderComparator = compareByDescending<TextEdit> { it.range.start.line }
    .thenByDescending { it.range.start.character }
