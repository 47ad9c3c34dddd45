package com.telmevel.terminal.ui.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Text selection overlay that:
 * - Reads [TextSelectionState.selX1]/[TextSelectionState.selY1] etc. inside derivedStateOf
 *   so the pixel positions are only recomputed when the selection endpoints actually change.
 * - Handle drags work directly with column/row coordinates.
 * - Auto-scroll is signalled rather than mutated in-place, so the call site owns the scroll.
 *
 * @param onScrollRequest   Called with -1 when a handle is dragged above the visible rows and
 *                          with +1 when it is dragged below them.  Wire this to your scroller/viewmodel.
 */
@Composable
fun TextSelectionOverlay(
    state: TextSelectionState,
    fontWidth: Float,
    fontLineSpacing: Float,
    topRow: Int,
    maxColumns: Int,
    maxRows: Int,
    scrollRows: Int,
    leftHandleIcon: ImageVector,
    rightHandleIcon: ImageVector,
    modifier: Modifier = Modifier,
    handleTint: Color = Color.Unspecified,
    canPaste: Boolean = false,
    getSelectedText: () -> String = { "" },
    onCopy: (String) -> Unit = {},
    onPaste: () -> Unit = {},
    onMore: () -> Unit = {},
    onScrollRequest: (direction: Int) -> Unit = {},
) {
    // Nothing is composed while the selection is inactive.
    if (!state.isActive) return

    // Derived pixel positions — only recalculated when the relevant col/row ints change.
    val startHandleX by remember(state.selX1, fontWidth) { derivedStateOf { state.selX1 * fontWidth } }
    // The handle sits on the bottom edge of its row, hence the +1. With selY1 = 5, topRow = 3 and
    // spacing 20, it lands at (5 + 1 - 3) * 20 = 60 px.
    val startHandleY by remember(state.selY1, fontLineSpacing, topRow) { derivedStateOf { (state.selY1 + 1 - topRow) * fontLineSpacing } }
    // The end handle marks the right edge of column selX2. With selX2 = 9 and width 10, it lands
    // at 100 px.
    val endHandleX by remember(state.selX2, fontWidth) { derivedStateOf { (state.selX2 + 1) * fontWidth } }
    val endHandleY by remember(state.selY2, fontLineSpacing, topRow) { derivedStateOf { (state.selY2 + 1 - topRow) * fontLineSpacing } }

    val centerPx by remember(startHandleX, endHandleX) { derivedStateOf { (startHandleX + endHandleX) / 2f } }
    // min/max makes the toolbar area span both rows whichever endpoint is higher.
    val startAreaPx by remember(state.selY1, state.selY2, fontLineSpacing, topRow) { derivedStateOf { (minOf(state.selY1, state.selY2) - topRow) * fontLineSpacing } }
    val endAreaPx by remember(state.selY1, state.selY2, fontLineSpacing, topRow) { derivedStateOf { (maxOf(state.selY1, state.selY2) + 1 - topRow) * fontLineSpacing } }

    val panelContentWidth = maxColumns * fontWidth

    Box(modifier = modifier.fillMaxSize()) {
        // ── Left handle ───────────────────────────────────────────────────
        SelectionHandle(
            orientation = HandleOrientation.LEFT,
            anchorX = startHandleX,
            anchorY = startHandleY,
            maxWidth = panelContentWidth,
            leftIcon = leftHandleIcon,
            rightIcon = rightHandleIcon,
            tint = handleTint,
            onDragStart = {},
            onDragPosition = remember(fontWidth, maxColumns, fontLineSpacing, topRow, state, maxRows, scrollRows, onScrollRequest) {
                // Stable lambda: only recreated when one of its captured inputs changes.
                { x: Float, y: Float ->
                    val col = startPixelXToCol(fontWidth, maxColumns, x)
                    val row = pixelYToRow(fontLineSpacing, topRow, y)
                    // The row is passed unclamped; limits are left to updateStartHandle with
                    // maxRows and scrollRows.
                    state.updateStartHandle(col, row, maxRows, scrollRows)
                    // Signal vertical scroll when dragging outside the visible window
                    maybeScroll(topRow, onScrollRequest, maxRows, row)
                }
            },
            onDragEnd = {},
        )

        // ── Right handle ──────────────────────────────────────────────────
        SelectionHandle(
            orientation = HandleOrientation.RIGHT,
            anchorX = endHandleX,
            anchorY = endHandleY,
            maxWidth = panelContentWidth,
            leftIcon = leftHandleIcon,
            rightIcon = rightHandleIcon,
            tint = handleTint,
            onDragStart = {},
            onDragPosition = remember(maxColumns, fontWidth, fontLineSpacing, topRow, state, maxRows, scrollRows, onScrollRequest) {
                { x: Float, y: Float ->
                    val col = endPixelXToCol(fontWidth, maxColumns, x)
                    val row = pixelYToRow(fontLineSpacing, topRow, y)
                    state.updateEndHandle(col, row, maxRows, scrollRows)
                    maybeScroll(topRow, onScrollRequest, maxRows, row)
                }
            },
            onDragEnd = {},
        )

        // ── Action toolbar ────────────────────────────────────────────────
        SelectionActionToolbar(
            isVisible = state.isActive,
            centerPxX = centerPx,
            startAreaPxY = startAreaPx,
            endAreaPxY = endAreaPx,
            canPaste = canPaste,
            onCopy = remember(onCopy, getSelectedText, state) {
                { onCopy(getSelectedText()); state.hide() }
            },
            onPaste = remember(state, onPaste) {
                { state.hide(); onPaste() }
            },
            onMore = remember(state, getSelectedText, onMore) {
                { state.storeSelectedText(getSelectedText()); state.hide(); onMore() }
            },
        )
    }
}

// ── Pixel → grid helpers ─────────────────────────────────────────────────────

private fun startPixelXToCol(fontWidth: Float, maxColumns: Int, x: Float): Int =
    (x / fontWidth).toInt().coerceIn(0, maxColumns - 1)

/**
 * This reverses the +1 from endHandleX. With x = 100 and width 10, the column is 10 - 1 = 9,
 * clamped to 0..maxColumns-1.
 */
private fun endPixelXToCol(fontWidth: Float, maxColumns: Int, x: Float): Int =
    (x / fontWidth - 1f).toInt().coerceIn(0, maxColumns - 1)

/**
 * This reverses the +1 from the handle Y, because y is a bottom edge. With y = 60, spacing 20 and
 * topRow 3, the row is 3 + (3 - 1) = 5. The row is not clamped, so it can fall outside the visible
 * window, which is what maybeScroll reacts to.
 */
private fun pixelYToRow(fontLineSpacing: Float, topRow: Int, y: Float): Int =
    (topRow + (y / fontLineSpacing - 1f)).toInt()

/**
 * Emits a scroll signal when the dragged row falls outside the currently-visible window:
 * -1 when it is above [topRow], +1 when it is below the last visible row.
 */
private fun maybeScroll(
    topRow: Int,
    onScrollRequest: (Int) -> Unit,
    maxRows: Int,
    targetRow: Int,
) {
    when {
        // The top visible row itself does not count, so holding a handle on it requests no scroll.
        targetRow < topRow -> onScrollRequest(-1)  // dragged above the visible rows
        // topRow + maxRows is the first row past the window. With topRow 3 and maxRows 24, rows
        // 3..26 are visible and row 27 onward requests +1.
        targetRow >= topRow + maxRows -> onScrollRequest(1)   // dragged below the visible rows
    }
}
