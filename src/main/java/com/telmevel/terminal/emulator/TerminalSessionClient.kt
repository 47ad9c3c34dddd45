package com.telmevel.terminal.emulator

/**
 * What a session and its emulator ask of the program around them.
 */
interface TerminalSessionClient {
    /** Cursor shape used until the program sets one. */
    val cursorStyle: CursorStyle

    suspend fun onCopyTextToClipboard(session: TerminalSession, text: String)

    suspend fun onPasteTextFromClipboard(session: TerminalSession)

    fun onSessionFinished(session: TerminalSession) {}
}
