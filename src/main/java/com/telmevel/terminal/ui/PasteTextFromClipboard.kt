/*
 * Asks the session to paste from the clipboard itself.
 */
package com.telmevel.terminal.ui

import com.telmevel.terminal.emulator.TerminalSession

suspend fun pasteTextFromClipboard(session: TerminalSession) {
    session.onPasteTextFromClipboard()
}
