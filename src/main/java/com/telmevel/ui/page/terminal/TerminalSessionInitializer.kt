/*
 * Fetches or creates the terminal session for the current session id and user, then writes it and
 * its title into Compose state.
 */
package com.telmevel.ui.page.terminal

import androidx.compose.runtime.MutableState
import com.telmevel.terminal.SessionManager
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient

internal class TerminalSessionInitializer(
    private val user: String,
    private val sessionClient: TerminalSessionClient,
    private val sessionState: MutableState<TerminalSession?>,
    private val titleState: MutableState<String>
) {
    suspend fun initialize() {
        // This call suspends, so initialize must run in a coroutine.
        sessionState.value = SessionManager.getOrCreateSession(
            SessionManager.currentSessionId,
            user,
            sessionClient
        )
        // Reads the session back from state; the !! throws NullPointerException if it is null.
        titleState.value = sessionState.value!!.title
    }
}
