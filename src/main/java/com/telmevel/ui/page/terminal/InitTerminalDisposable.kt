/*
 * Removes a lifecycle observer from its owner when a Compose DisposableEffect leaves composition.
 */
package com.telmevel.ui.page.terminal

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InitTerminalDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Stops further lifecycle events from reaching the observer.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
