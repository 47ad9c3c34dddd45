/*
 * Shows the log viewer for the buffer taken from LocalLogBuffer, passing the modifier through
 * unchanged.
 */
package com.telmevel.ui.component.log

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telmevel.LocalLogBuffer

@Composable
fun LogViewerScreen(
    modifier: Modifier = Modifier
) {
    val logBuffer = LocalLogBuffer.current

    LogViewer(
        buffer = logBuffer,
        modifier = modifier
    )
}
