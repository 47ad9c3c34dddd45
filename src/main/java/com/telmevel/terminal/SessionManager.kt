package com.telmevel.terminal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.telmevel.core.event.EventBus
import com.telmevel.core.process.prootEnvVars
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.terminal.TerminalEnvironment
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.emulator.TerminalSessionClient
import com.telmevel.terminal.event.TerminateAllSessionEvent
import com.telmevel.terminal.native_.Native
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The terminal sessions, by id in the order they were made, and the one on screen.
 */
object SessionManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val mutableSessions = MutableStateFlow<Map<Int, TerminalSession>>(emptyMap())
    val sessions: StateFlow<Map<Int, TerminalSession>> get() = mutableSessions

    var currentSessionId: Int by mutableIntStateOf(0)
        private set

    /** The id a new session gets. */
    val nextSessionId: Int
        get() = (mutableSessions.value.keys.maxOrNull() ?: -1) + 1

    /**
     * The session [id], made for [user] (or root when the settings say so) when there is none.
     * Null while the terminal environment is not installed.
     */
    suspend fun getOrCreateSession(id: Int, user: String, client: TerminalSessionClient): TerminalSession? {
        mutableSessions.value[id]?.let { return it }
        if (!TerminalEnvironment.isInstalled) return null
        val session = withContext(Dispatchers.IO) { createSession(user, client) }
        mutableSessions.update { it + (id to session) }
        currentSessionId = id
        // A session leaves the list once its program has ended.
        scope.launch {
            session.isRunning.first { it }
            session.isRunning.first { !it }
            remove(id)
        }
        return session
    }

    fun switchSession(id: Int) {
        if (id in mutableSessions.value) currentSessionId = id
    }

    /** Ends the program of session [id]; a session that never started leaves at once. */
    fun closeSession(id: Int) {
        val session = mutableSessions.value[id] ?: return
        if (session.pid > 0) Native.sendSignal(session.pid, SIGKILL) else remove(id)
    }

    private fun remove(id: Int) {
        mutableSessions.update { it - id }
        val remaining = mutableSessions.value
        if (remaining.isEmpty()) {
            EventBus.INSTANCE.tryPost(TerminateAllSessionEvent)
        } else if (currentSessionId == id) {
            currentSessionId = remaining.keys.last()
        }
    }

    private fun createSession(user: String, client: TerminalSessionClient): TerminalSession {
        val prefix = TerminalEnvironment.prefix
        val name = if (SettingsManager.settings.value.terminal.openAsRoot) "root" else user
        val home = if (name == "root") File(prefix, "root") else File(prefix, "home/$name")
        home.mkdirs()
        File(prefix, "tmp").mkdirs()
        val shell = File(prefix, "bin/sh").path
        val env = prootEnvVars() + mapOf(
            "HOME" to home.path,
            "USER" to name,
            "LOGNAME" to name,
            "SHELL" to shell,
            "PS1" to "$name@klyx:\\w\\$ ",
        )
        return TerminalSession(shell, home.path, emptyList(), env.map { (key, value) -> "$key=$value" }, client)
    }

    private const val SIGKILL = 9
}
