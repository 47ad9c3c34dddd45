/*
 * Hands the text to the session's copy handler, unchanged.
 */
package com.telmevel.terminal.ui

import com.telmevel.terminal.emulator.TerminalSession

suspend fun copyTextToClipboard(session: TerminalSession, text: String) {
    session.onCopyTextToClipboard(text)
}
