/*
 * Renders the terminal settings page from the terminal section of SettingsManager's settings flow.
 * It has a cursor style entry that opens a dialog and a root-session switch that writes straight
 * back. Collecting the flow as state recomposes the page whenever settings change, so the entry's
 * description and the switch follow the stored values.
 */
package com.telmevel.ui.page.settings.terminal

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.SquareRounded
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.core.ui.component.PreferenceSwitch

/**
 * The terminal's settings; each change applies to the sessions made after it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TerminalSettingsContent(onBack: () -> Unit, modifier: Modifier = Modifier) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Read on every recomposition, so the switch and the dialog get the latest terminal section
    // rather than an earlier snapshot.
    val settings = SettingsManager.settings.collectAsState().value.terminal
    // Not saveable: the cursor style dialog closes if the page is recreated.
    var showCursorStyleDialog by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = "Terminal") },
                navigationIcon = { BackButton(onBack) },
                scrollBehavior = scrollBehavior
            )
        },
    ) { paddingValues ->
        LazyColumn(contentPadding = paddingValues) {
            item {
                // Shows the name of the current cursorStyle, refreshed whenever the collected
                // settings change.
                PreferenceItem(
                    title = "Cursor Style",
                    description = settings.cursorStyle.name,
                    icon = Icons.Outlined.SquareRounded,
                    onClick = { showCursorStyleDialog = true },
                )
            }
            item {
                // Calls update on the section read at this composition and copies only openAsRoot.
                PreferenceSwitch(
                    title = "Open as root",
                    description = "New sessions start as the root user",
                    icon = Icons.Outlined.AdminPanelSettings,
                    isChecked = settings.openAsRoot,
                    onClick = { checked -> settings.update { copy(openAsRoot = checked) } },
                )
            }
        }
    }

    if (showCursorStyleDialog) {
        // The dialog receives the same terminal section the list shows, and it clears the flag
        // through onDismissRequest.
        CursorStyleDialog(settings = settings, onDismissRequest = { showCursorStyleDialog = false })
    }
}
