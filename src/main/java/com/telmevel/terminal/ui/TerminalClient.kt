package com.telmevel.terminal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset

/**
 * What the terminal view asks of the screen around it.
 */
interface TerminalClient {
    val shouldBackButtonBeMappedToEscape: Boolean
    val shouldUseCtrlSpaceWorkaround: Boolean

    /** Ctrl and Alt held outside the keyboard (the extra-keys row). */
    val isCtrlActive: Boolean
    val isAltActive: Boolean

    fun copyModeChanged(copyMode: Boolean)

    /** Gets the wanted scale; returns the one to use. */
    fun onScale(scale: Float): Float

    fun onEmulatorSet()

    fun logInfo(tag: String, message: String)

    fun onLongPress(offset: Offset)

    fun onSingleTapUp(offset: Offset)
}

open class BaseTerminalClient : TerminalClient {
    override val shouldBackButtonBeMappedToEscape: Boolean get() = false
    override val shouldUseCtrlSpaceWorkaround: Boolean get() = false
    override val isCtrlActive: Boolean get() = false
    override val isAltActive: Boolean get() = false

    override fun copyModeChanged(copyMode: Boolean) {}

    override fun onScale(scale: Float): Float = scale

    override fun onEmulatorSet() {}

    override fun logInfo(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    override fun onLongPress(offset: Offset) {}

    override fun onSingleTapUp(offset: Offset) {}
}

@Composable
fun rememberTerminalClient(): TerminalClient {
    // Created once per call site, so recomposition keeps the same client.
    return remember { BaseTerminalClient() }
}
