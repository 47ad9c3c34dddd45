/*
 * Holds editor drawing constants, process-wide text layout caches and a modifier that attaches the
 * editor renderer node with its state, line-number and font settings.
 */
package com.telmevel.editor.compose.renderer

import androidx.collection.LruCache
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import com.telmevel.editor.compose.CodeEditorState

internal const val BUFFER_LINES = 5
internal const val CurrentLineVerticalOffset = 2f
internal const val LineDividerWidth = 0f
internal const val LinePadding = 20f
internal const val SpacingAfterLineBackground = 4f

/**
 * With default entry sizing, the capacity is a count: at most 160 layouts are kept, and the least
 * recently used is evicted first.
 */
internal val TextLineCache = LruCache<String, TextLayoutResult>(160)
internal val LineNumberCache = LruCache<String, TextLayoutResult>(160)
internal val LineWidthCache = LruCache<Int, Float>(16)

/**
 * These caches are top-level, so clearing them affects every editor in the process.
 */
internal fun invalidateCache() {
    TextLineCache.evictAll()
    LineNumberCache.evictAll()
    LineWidthCache.evictAll()
}

internal fun Modifier.renderEditor(
    state: CodeEditorState,
    showLineNumber: Boolean,
    pinLineNumber: Boolean,
    fontFamily: FontFamily,
    fontSize: TextUnit,
): Modifier = then(
    EditorRendererModifierNodeElement(
        state = state,
        showLineNumber = showLineNumber,
        pinLineNumber = pinLineNumber,
        fontFamily = fontFamily,
        fontSize = fontSize
    )
)
