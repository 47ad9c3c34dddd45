/*
 * Counts frames in a coroutine that lives as long as this composable and publishes the count once
 * at least a second of frame time has passed. The label changes about once a second and reads 0
 * until the first full second.
 */
package com.telmevel.core.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier

/**
 * Shows how many frames were drawn during the last second.
 */
@Composable
fun FpsText(modifier: Modifier = Modifier) {
    var fps by remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        var frames = 0
        // The first frame's time is only the starting point, and counting begins with the next
        // frame.
        var start = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            frames++
            if (now - start >= 1_000_000_000L) {
                fps = frames
                frames = 0
                start = now
            }
        }
    }

    Text("$fps FPS", modifier = modifier, style = MaterialTheme.typography.labelMedium)
}
