/*
 * Places a small floating surface of selection actions over the terminal. It uses its own measured
 * size to centre itself horizontally and to choose between sitting above the selection start and
 * sitting at the end area. Paste appears only when canPaste is true.
 */
package com.telmevel.terminal.ui.selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Copy / Paste / More, floating above the selection (below it when there is no room above),
 * centred on [centerPxX].
 */
@Composable
fun SelectionActionToolbar(
    isVisible: Boolean,
    centerPxX: Float,
    startAreaPxY: Float,
    endAreaPxY: Float,
    canPaste: Boolean,
    onCopy: () -> Unit,
    onPaste: () -> Unit,
    onMore: () -> Unit,
) {
    if (!isVisible) return
    // This is zero until the first layout reports the size, so the first frame is placed as if the
    // toolbar had no width or height.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val x = (centerPxX - size.width / 2f).coerceAtLeast(0f).roundToInt()
    val above = startAreaPxY - size.height
    // For example, a start of 30 px and a height of 48 give -18, which does not fit, so the
    // toolbar goes to endAreaPxY.
    val y = (if (above >= 0f) above else endAreaPxY).roundToInt()
    Surface(
        modifier = Modifier
            .offset { IntOffset(x, y) }
            .onSizeChanged { size = it },
        shape = MaterialTheme.shapes.small,
        tonalElevation = 4.dp,
        shadowElevation = 4.dp,
    ) {
        Row {
            TextButton(onClick = onCopy) { Text("Copy") }
            if (canPaste) {
                TextButton(onClick = onPaste) { Text("Paste") }
            }
            TextButton(onClick = onMore) { Text("More") }
        }
    }
}
