package com.telmevel.ui.page.main

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.menu.MenuBar

/**
 * The top bar of the main page: the file-tree button, the title, the frame rate when the setting
 * asks for it, and the menus (one button on compact windows, a menu bar on wide ones).
 */
@Composable
fun MainTopBar(compact: Boolean, actions: MainMenuActions, modifier: Modifier = Modifier) {
    if (compact) {
        TopAppBar(
            title = `ComposableSingletons$MainTopBarKt`.klyxTitle,
            navigationIcon = `ComposableSingletons$MainTopBarKt`.compactFileTreeButton,
            actions = {
                if (LocalAppSettings.current.showFps) {
                    `ComposableSingletons$MainTopBarKt`.fpsText()
                }
                MainMenu(actions)
            },
            modifier = modifier
        )
    } else {
        val scope = rememberCoroutineScope()
        val menu = remember(actions) { mainMenu(actions) }
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    `ComposableSingletons$MainTopBarKt`.klyxTitle()
                    MenuBar(menu, scope)
                    `ComposableSingletons$MainTopBarKt`.fpsTextIfEnabled()
                }
            },
            navigationIcon = `ComposableSingletons$MainTopBarKt`.wideFileTreeButton,
            modifier = modifier
        )
    }
}
