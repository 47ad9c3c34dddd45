/*
 * Runs the terminal screen as three cases, checked in order: the environment still needs
 * installing, no session exists or a new one was asked for, or a session can be shown. A lifecycle
 * observer binds the terminal service on each start. Sessions come from SessionManager's flows,
 * and the page copies the current session and its title into local states. The tabs, the
 * extra-keys row and key sending all act on SessionManager and on the shown session's
 * TerminalState. Ctrl and Alt reach the terminal client through the extra-keys state.
 */
package com.telmevel.ui.page.terminal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.terminal.ExtraKey
import com.telmevel.core.terminal.TerminalSetup
import com.telmevel.core.terminal.TerminalUiState
import com.telmevel.platform.service.TerminalService
import com.telmevel.terminal.SessionManager
import com.telmevel.terminal.emulator.CursorStyle
import com.telmevel.terminal.emulator.TerminalSession
import com.telmevel.terminal.ui.BaseTerminalClient
import com.telmevel.terminal.ui.Terminal
import com.telmevel.terminal.ui.TerminalState
import com.telmevel.terminal.ui.extrakeys.ExtraKeyButton
import com.telmevel.terminal.ui.extrakeys.ExtraKeys
import com.telmevel.terminal.ui.extrakeys.ExtraKeysInfo
import com.telmevel.terminal.ui.extrakeys.ExtraKeysState
import com.telmevel.terminal.ui.extrakeys.SpecialButton
import com.telmevel.terminal.ui.extrakeys.rememberExtraKeysClient
import com.telmevel.terminal.ui.extrakeys.rememberExtraKeysState
import com.telmevel.terminal.ui.rememberTerminalSessionClient
import com.telmevel.terminal.ui.rememberTerminalState
import kotlinx.coroutines.launch

/**
 * The terminal: sets the environment up on first use, asks for a user name, then shows the
 * sessions as tabs, the current one with the extra-keys row under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TerminalPageContent(onOpenSettings: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope belongs to this composable, so the install retry and session creation launched in
    // it are cancelled when the page leaves composition.
    val scope = rememberCoroutineScope()

    // Binding starts the service that keeps the sessions alive; it binds again on every start.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Binding goes through the application context, so the binding is tied to the
                // application, not to the activity.
                context.applicationContext.bindService(
                    Intent(context, TerminalService::class.java),
                    TerminalServiceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // As the last expression, this is the effect's dispose result. It gets both the owner and
        // the observer, so it can remove the observer when the effect ends or the owner changes.
        InitTerminalDisposable(lifecycleOwner, observer)
    }

    // Kept across recompositions only, not across recreation, so a recreated screen starts a fresh
    // setup object.
    val setup = remember { TerminalSetup() }
    val uiState by setup.uiState.collectAsState()
    val settings by SettingsManager.settings.collectAsState()
    // Converts the settings enum to the emulator enum by constant name, so both enums must use the
    // same names or valueOf throws.
    val sessionClient = rememberTerminalSessionClient(CursorStyle.valueOf(settings.terminal.cursorStyle.name))
    val sessions by SessionManager.sessions.collectAsState()
    // These are plain state holders, not delegates, because the first-session initializer is given
    // them and fills them in itself.
    val sessionState = remember { mutableStateOf<TerminalSession?>(null) }
    val titleState = remember { mutableStateOf("Terminal") }
    // Saveable, so a half-typed name survives recreation. The new-session flag below is not
    // saveable and resets.
    var user by rememberSaveable { mutableStateOf("") }
    var newSession by remember { mutableStateOf(false) }

    // Runs again whenever the sessions map or the current id read during this composition changes.
    // An id with no entry yields null, which sends the body to the user prompt.
    LaunchedEffect(sessions, SessionManager.currentSessionId) {
        sessionState.value = sessions[SessionManager.currentSessionId]
        // The title is only overwritten while a session exists, so after the last session closes
        // the bar keeps the last title.
        sessionState.value?.let { titleState.value = it.title }
    }

    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(titleState.value) },
                    actions = {
                        IconButton(
                            onClick = onOpenSettings,
                            content = ComposableSingletonsTerminalPageKt.lambda_1745023857
                        )
                    }
                )
                // The tab row, with its add button, appears only once at least one session exists.
                // The first session always comes from the prompt.
                if (sessions.isNotEmpty()) {
                    SessionTabs(sessions, onNew = { newSession = true })
                }
            }
        }
    ) { padding ->
        val contentModifier = Modifier
            .padding(padding)
            .fillMaxSize()
        val session = sessionState.value
        when {
            // An install still needed takes priority over everything, including existing sessions.
            uiState.needsDownload -> {
                // Starts the install once for each setup object while this branch is composed.
                // Leaving the branch and coming back starts it again.
                LaunchedEffect(setup) { setup.install() }
                // Retry is launched in the page scope, not in the effect, so a failed first run
                // can be repeated without leaving the branch.
                SetupProgress(uiState, onRetry = { scope.launch { setup.install() } }, modifier = contentModifier)
            }

            // Cancel is offered only when a session exists to go back to. A null callback hides
            // the button.
            session == null || newSession -> UserPrompt(
                user = user,
                onUserChange = { user = it },
                onCancel = if (session != null) ({ newSession = false }) else null,
                onCreate = {
                    scope.launch {
                        // The session was captured at composition. The first session goes through
                        // the initializer, which fills the page's session and title states. Later
                        // sessions are created under SessionManager's next id.
                        if (session == null) {
                            TerminalSessionInitializer(user, sessionClient, sessionState, titleState).initialize()
                        } else {
                            SessionManager.getOrCreateSession(SessionManager.nextSessionId, user, sessionClient)
                        }
                        // Reached only when creation returns normally. If it throws, the prompt
                        // stays open.
                        newSession = false
                    }
                },
                modifier = contentModifier,
            )

            else -> key(session) { SessionContent(session, contentModifier) }
        }
    }
}

@Composable
private fun SessionTabs(sessions: Map<Int, TerminalSession>, onNew: () -> Unit) {
    // Tab order follows the key order of the sessions map.
    val ids = sessions.keys.toList()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // indexOf gives -1 when the current id is not among the keys, and the index is then
        // clamped to the first tab. For example, with ids [3, 5] and current id 7, the selected
        // index is 0.
        PrimaryScrollableTabRow(
            selectedTabIndex = ids.indexOf(SessionManager.currentSessionId).coerceAtLeast(0),
            modifier = Modifier.weight(1f),
            edgePadding = 0.dp,
        ) {
            ids.forEachIndexed { index, id ->
                Tab(
                    selected = id == SessionManager.currentSessionId,
                    onClick = { SessionManager.switchSession(id) },
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The number is the tab's position, not the session id. With ids [3, 5]
                        // the labels read "1: …" and "2: …".
                        Text("${index + 1}: ${sessions.getValue(id).title}", Modifier.padding(start = 12.dp))
                        // Closing goes to SessionManager by id. The tab list changes only when the
                        // sessions flow emits the new map.
                        IconButton(onClick = { SessionManager.closeSession(id) }) {
                            Icon(Icons.Filled.Close, contentDescription = "Close session ${index + 1}")
                        }
                    }
                }
            }
        }
        IconButton(onClick = onNew) {
            Icon(Icons.Filled.Add, contentDescription = "New session")
        }
    }
}

@Composable
private fun SessionContent(session: TerminalSession, modifier: Modifier) {
    // This state holds the Ctrl and Alt toggles that both the terminal client and sendExtraKey
    // read.
    val extraKeysState = rememberExtraKeysState()
    // Pinch scale is kept here, not in settings, so it resets for each session view.
    var fontScale by remember { mutableFloatStateOf(1f) }
    // The getters read the toggle state on every access, so the terminal sees a press without the
    // client being rebuilt. getValue throws if the map lacks CTRL or ALT.
    val client = remember(extraKeysState) {
        object : BaseTerminalClient() {
            override val isCtrlActive: Boolean
                get() = extraKeysState.specialButtons.getValue(SpecialButton.CTRL).value.isActive
            override val isAltActive: Boolean
                get() = extraKeysState.specialButtons.getValue(SpecialButton.ALT).value.isActive

            /**
             * The scale is clamped to 0.5–2, stored and returned. For example, 3.0 becomes 2.0, so
             * the font is 28 sp.
             */
            override fun onScale(scale: Float): Float = scale.coerceIn(0.5f, 2f).also { fontScale = it }
        }
    }
    val state = rememberTerminalState(session, client, false)
    Column(modifier) {
        // The terminal takes all the height left above the keys row. The font is 14 sp times the
        // scale, so 0.5 gives 7 sp.
        Terminal(state, Modifier.weight(1f).fillMaxWidth(), client, fontSize = 14.sp * fontScale)
        ExtraKeys(
            extraKeysInfo = remember { ExtraKeysInfo(defaultExtraKeys) },
            client = rememberExtraKeysClient { button -> sendExtraKey(state, button, extraKeysState) },
            state = extraKeysState,
            modifier = Modifier.height(80.dp),
        )
    }
}

/**
 * There are two rows of seven keys. Names found in extraKeyCodes are sent as key codes. Others,
 * such as "/" and "-", have no entry and are typed as text.
 */
private val defaultExtraKeys: List<List<ExtraKey>> = listOf(
    listOf("ESC", "/", "-", "HOME", "UP", "END", "PGUP"),
    listOf("TAB", "CTRL", "ALT", "LEFT", "DOWN", "RIGHT", "PGDN"),
).map { row -> row.map { ExtraKey(key = it) } }

/**
 * BKSP, DEL and ENTER have codes but are not in the default rows, so only macros or other key
 * lists can send them by name.
 */
private val extraKeyCodes: Map<String, Int> = mapOf(
    "ESC" to android.view.KeyEvent.KEYCODE_ESCAPE,
    "TAB" to android.view.KeyEvent.KEYCODE_TAB,
    "HOME" to android.view.KeyEvent.KEYCODE_MOVE_HOME,
    "END" to android.view.KeyEvent.KEYCODE_MOVE_END,
    "PGUP" to android.view.KeyEvent.KEYCODE_PAGE_UP,
    "PGDN" to android.view.KeyEvent.KEYCODE_PAGE_DOWN,
    "UP" to android.view.KeyEvent.KEYCODE_DPAD_UP,
    "DOWN" to android.view.KeyEvent.KEYCODE_DPAD_DOWN,
    "LEFT" to android.view.KeyEvent.KEYCODE_DPAD_LEFT,
    "RIGHT" to android.view.KeyEvent.KEYCODE_DPAD_RIGHT,
    "BKSP" to android.view.KeyEvent.KEYCODE_DEL,
    "DEL" to android.view.KeyEvent.KEYCODE_FORWARD_DEL,
    "ENTER" to android.view.KeyEvent.KEYCODE_ENTER,
)

/**
 * Sends an extra key: a named key as the emulator encodes it, other text as typed, with the
 * row's Ctrl and Alt applied through the client. Then a Ctrl or Alt that is not locked is released.
 */
private fun sendExtraKey(state: TerminalState, button: ExtraKeyButton, keys: ExtraKeysState) {
    // A macro is split on single spaces and sent name by name. For example, "ESC UP" sends Escape
    // and then Up. A double space gives an empty name, which sends nothing.
    val names = if (button.macro) button.key.split(" ") else listOf(button.key)
    for (name in names) {
        val keyCode = extraKeyCodes[name]
        // The key code is tried first, with no modifiers passed here. With no code, or when the
        // state does not handle it, the name is typed instead, so an unhandled "HOME" would type
        // its four letters.
        if (keyCode == null || !state.handleKeyCode(keyCode, shift = false, alt = false, ctrl = false)) {
            // Each code point of the name goes out as its own key event with key code 0.
            name.codePoints().forEach { state.sendKey(0, it, false, false) }
        }
    }
    // This loop runs after every name has been sent, and it checks every SpecialButton entry, not
    // only Ctrl and Alt.
    for (special in SpecialButton.entries) {
        val specialState = keys.specialButtons.getValue(special).value
        if (specialState.isActive && !specialState.isLocked) keys.onSpecialButtonClick(special.name)
    }
}

@Composable
private fun SetupProgress(uiState: TerminalUiState, onRetry: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Setting up the terminal environment", style = MaterialTheme.typography.titleMedium)
        // Each file gets a status line and a bar. Progress is passed as a lambda, so the bar reads
        // it when drawn.
        for (file in uiState.files) {
            Text("${file.displayName}: ${file.status}")
            LinearProgressIndicator(progress = { file.progress }, modifier = Modifier.fillMaxWidth())
        }
        // Copied into a local so the null check smart-casts.
        val error = uiState.error
        if (error != null) {
            // When the error has no message, its toString is shown instead.
            Text(error.message ?: error.toString(), color = MaterialTheme.colorScheme.error)
            Button(onClick = onRetry) { Text("Retry Installation") }
        }
    }
}

@Composable
private fun UserPrompt(
    user: String,
    onUserChange: (String) -> Unit,
    onCancel: (() -> Unit)?,
    onCreate: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OutlinedTextField(
            value = user,
            onValueChange = onUserChange,
            label = ComposableSingletonsTerminalPageKt.lambda_129698356,
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (onCancel != null) TextButton(onClick = onCancel) { Text("Cancel") }
            // The button is enabled for a non-blank name, or with no name when settings open as
            // root. Settings are read through value, which Compose does not observe here.
            Button(
                onClick = onCreate,
                enabled = user.isNotBlank() || SettingsManager.settings.value.terminal.openAsRoot,
                content = ComposableSingletonsTerminalPageKt.lambda_768668277
            )
        }
    }
}

/** The page's binding to [TerminalService]; the binding itself is what keeps the service up. */
private object TerminalServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {}
}
