/*
 * Provides a session client that copies to and pastes from the system clipboard. The composable
 * caches one client per cursor style and clipboard. Copy sets a plain-text clip entry, and paste
 * hands the session to a ClipboardPaster.
 */
package com.telmevel.terminal.ui

import android.content.ClipData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient

/**
 * A session client that copies to and pastes from the system clipboard.
 */
@Composable
fun rememberTerminalSessionClient(cursorStyle: CursorStyle): TerminalSessionClient {
    val clipboard = LocalClipboard.current
    // A new client is built whenever the cursor style or the clipboard changes.
    return remember(cursorStyle, clipboard) { ClipboardSessionClient(cursorStyle, clipboard) }
}

private class ClipboardSessionClient(
    override val cursorStyle: CursorStyle,
    private val clipboard: Clipboard,
) : TerminalSessionClient {
    override suspend fun onCopyTextToClipboard(session: TerminalSession, text: String) {
        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("", text)))
    }

    override suspend fun onPasteTextFromClipboard(session: TerminalSession) {
        // A new ClipboardPaster is made for each paste request.
        ClipboardPaster(clipboard).paste(session)
    }
}
