/*
 * Declares how the extra-keys row reports taps, and builds a remembered client that leaves haptics
 * to the default tap and forwards each click to the latest onClick.
 */
package com.telmevel.terminal.ui.extrakeys

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

interface ExtraKeysClient {
    /** True when the client gave its own feedback, so the default tap is skipped. */
    fun performExtraKeyButtonHapticFeedback(button: ExtraKeyButton): Boolean

    suspend fun onExtraKeyButtonClick(button: ExtraKeyButton)
}

@Composable
fun rememberExtraKeysClient(onClick: suspend (ExtraKeyButton) -> Unit): ExtraKeysClient {
    // The lambda is read at click time, so a recomposition that passes a new one still reaches the
    // same remembered object.
    val currentOnClick = rememberUpdatedState(onClick)
    return remember {
        object : ExtraKeysClient {
            override fun performExtraKeyButtonHapticFeedback(button: ExtraKeyButton): Boolean = false

            override suspend fun onExtraKeyButtonClick(button: ExtraKeyButton) {
                currentOnClick.value(button)
            }
        }
    }
}
