/*
 * Describes the main page's menus twice from one set of callbacks. mainMenu uses the menu builder
 * to build menu-bar data as a map from groups to items. MainMenu draws a single overflow button
 * with dropdowns for compact windows. MainMenuActions carries every callback both use, so a caller
 * wires the behaviour once and each item only calls into it. helpGroup builds the help group for
 * both: it is appended to the menu bar's map and unpacked for the compact help dropdown. MainMenu
 * keeps three expansion flags, and its File and Help items close the main dropdown before opening
 * their own.
 */
package com.telmevel.ui.page.main

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import com.telmevel.core.DOCS_URL
import com.telmevel.core.KEYBOARD_SHORTCUTS_URL
import com.telmevel.core.cmd.key.KeyShortcut
import com.telmevel.menu.MenuItem
import com.telmevel.menu.MenuItems
import com.telmevel.menu.menu
import com.telmevel.resources.Res
import com.telmevel.resources.file_menu_title
import com.telmevel.resources.help_menu_title
import com.telmevel.resources.klyx_menu_title
import com.telmevel.resources.menu_item_about_klyx
import com.telmevel.resources.menu_item_add_folder_to_project
import com.telmevel.resources.menu_item_close_editor
import com.telmevel.resources.menu_item_close_project
import com.telmevel.resources.menu_item_close_window
import com.telmevel.resources.menu_item_documentation
import com.telmevel.resources.menu_item_extensions
import com.telmevel.resources.menu_item_keyboard_shortcuts
import com.telmevel.resources.menu_item_new_file
import com.telmevel.resources.menu_item_new_window
import com.telmevel.resources.menu_item_open_default_settings
import com.telmevel.resources.menu_item_open_file
import com.telmevel.resources.menu_item_open_folder
import com.telmevel.resources.menu_item_open_settings
import com.telmevel.resources.menu_item_quit
import com.telmevel.resources.menu_item_report_issue
import com.telmevel.resources.menu_item_restart_app
import com.telmevel.resources.menu_item_save
import com.telmevel.resources.menu_item_save_all
import com.telmevel.resources.menu_item_save_as
import com.telmevel.resources.settings
import org.jetbrains.compose.resources.stringResource

/**
 * What the items of the main page's menus do.
 */
class MainMenuActions(
    val newFile: () -> Unit,
    val openFile: () -> Unit,
    val openFolder: () -> Unit,
    val addFolderToProject: () -> Unit,
    val save: () -> Unit,
    val saveAs: () -> Unit,
    val saveAll: () -> Unit,
    val openTerminal: () -> Unit,
    val openSettings: () -> Unit,
    val openSettingsFile: () -> Unit,
    val openDefaultSettings: () -> Unit,
    val openExtensions: () -> Unit,
    val openLogs: () -> Unit,
    val closeProject: () -> Unit,
    val closeEditor: () -> Unit,
    val newWindow: () -> Unit,
    val closeWindow: () -> Unit,
    val restartApp: () -> Unit,
    val quit: () -> Unit,
    val openUri: (String) -> Unit,
    val showInfo: () -> Unit,
    val showFeedback: () -> Unit,
)

/**
 * Builds a map with a single entry, the help group, and MainMenu relies on that count when it
 * calls single().
 */
private fun helpGroup(actions: MainMenuActions): Map<String, List<MenuItem>> = menu {
    group(Res.string.help_menu_title) {
        item(Res.string.menu_item_documentation) { onClick { actions.openUri(DOCS_URL) } }
        item(Res.string.menu_item_keyboard_shortcuts) { onClick { actions.openUri(KEYBOARD_SHORTCUTS_URL) } }
        item(Res.string.menu_item_report_issue) { onClick { actions.showFeedback() } }
        "Logs" { actions.openLogs() }
        divider()
        item(Res.string.menu_item_about_klyx) { onClick { actions.showInfo() } }
    }
}

/**
 * The menu bar of wide windows.
 */
fun mainMenu(actions: MainMenuActions): Map<String, List<MenuItem>> = menu {
    // The first group holds the app-wide items: about, settings, extensions, terminal, and the
    // window and app lifecycle.
    group(Res.string.klyx_menu_title) {
        // About appears both here and at the end of the help group.
        item(Res.string.menu_item_about_klyx) { onClick { actions.showInfo() } }
        divider()
        item(Res.string.settings) { onClick { actions.openSettings() } }
        item(Res.string.menu_item_open_settings) { onClick { actions.openSettingsFile() } }
        item(Res.string.menu_item_open_default_settings) { onClick { actions.openDefaultSettings() } }
        item(Res.string.menu_item_extensions) { onClick { actions.openExtensions() } }
        "Terminal" { actions.openTerminal() }
        divider()
        item(Res.string.menu_item_new_window) { onClick { actions.newWindow() } }
        item(Res.string.menu_item_close_window) { onClick { actions.closeWindow() } }
        // Of the two menus in this file, only this one offers restarting the app.
        item(Res.string.menu_item_restart_app) { onClick { actions.restartApp() } }
        item(Res.string.menu_item_quit) { onClick { actions.quit() } }
    }
    // Help ends up after File because Map plus keeps this map's order and appends the other map's
    // entries; a duplicate group key would instead take the help items in its existing place.
    group(Res.string.file_menu_title) {
        item(Res.string.menu_item_new_file) { onClick { actions.newFile() } }
        item(Res.string.menu_item_open_file) { onClick { actions.openFile() } }
        item(Res.string.menu_item_open_folder) { onClick { actions.openFolder() } }
        item(Res.string.menu_item_add_folder_to_project) { onClick { actions.addFolderToProject() } }
        divider()
        item(Res.string.menu_item_save) {
            // Ctrl+S here and Ctrl+W below are the only shortcuts declared on these menus; the
            // compact menu shows none.
            shortcut(KeyShortcut(Key.S, ctrl = true))
            onClick { actions.save() }
        }
        item(Res.string.menu_item_save_as) { onClick { actions.saveAs() } }
        item(Res.string.menu_item_save_all) { onClick { actions.saveAll() } }
        divider()
        item(Res.string.menu_item_close_editor) {
            shortcut(KeyShortcut(Key.W, ctrl = true))
            onClick { actions.closeEditor() }
        }
        item(Res.string.menu_item_close_project) { onClick { actions.closeProject() } }
    }
} + helpGroup(actions)

/**
 * The menu of compact windows, behind one button; File and Help open their own menus.
 */
@Composable
fun MainMenu(actions: MainMenuActions) {
    // The overflow dropdown and the two submenus are separate popups in the same Box, so opening a
    // submenu means closing the first and raising another.
    var expanded by remember { mutableStateOf(false) }
    var fileMenuExpanded by remember { mutableStateOf(false) }
    var helpMenuExpanded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Recomputed only when a different actions object is passed; single() throws if the help map
    // ever holds more or fewer than one group.
    val help = remember(actions) { helpGroup(actions).values.single() }

    // Same pattern as in FileMenu: this dropdown closes first, then the action runs.
    fun run(action: () -> Unit): () -> Unit = {
        expanded = false
        action()
    }

    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(MaterialIcons.Outlined.MoreVert, "Menu")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // File does not act by itself: it closes this menu and raises FileMenu, whose own
            // dismiss clears fileMenuExpanded.
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.fileText,
                leadingIcon = ComposableSingletonsMenuItems.fileActionsIcon,
                trailingIcon = ComposableSingletonsMenuItems.subMenuChevronIcon,
                onClick = run { fileMenuExpanded = true }
            )
            // Terminal and the two settings-file items are reached here directly, while the menu
            // bar lists them in its first group.
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.terminalText,
                leadingIcon = ComposableSingletonsMenuItems.terminalIcon,
                onClick = run(actions.openTerminal)
            )
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.settingsText,
                leadingIcon = ComposableSingletonsMenuItems.settingsIcon,
                onClick = run(actions.openSettings)
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_open_settings)) },
                onClick = run(actions.openSettingsFile)
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_open_default_settings)) },
                onClick = run(actions.openDefaultSettings)
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_extensions)) },
                leadingIcon = ComposableSingletonsMenuItems.extensionsIcon,
                onClick = run(actions.openExtensions)
            )
            HorizontalDivider()
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.closeProjectText,
                leadingIcon = ComposableSingletonsMenuItems.closeProjectIcon,
                onClick = run(actions.closeProject)
            )
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.closeEditorText,
                leadingIcon = ComposableSingletonsMenuItems.closeEditorIcon,
                onClick = run(actions.closeEditor)
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_new_window)) },
                leadingIcon = ComposableSingletonsMenuItems.openNewWindowIcon,
                onClick = run(actions.newWindow)
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_close_window)) },
                leadingIcon = ComposableSingletonsMenuItems.closeWindowIcon,
                onClick = run(actions.closeWindow)
            )
            HorizontalDivider()
            // Help likewise swaps this menu for the help dropdown built below from the shared help
            // group.
            DropdownMenuItem(
                text = ComposableSingletonsMenuItems.helpText,
                leadingIcon = ComposableSingletonsMenuItems.helpIcon,
                trailingIcon = ComposableSingletonsMenuItems.chevronRightIcon,
                onClick = run { helpMenuExpanded = true }
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.menu_item_quit)) },
                leadingIcon = ComposableSingletonsMenuItems.quitAppIcon,
                onClick = run(actions.quit)
            )
        }
        // FileMenu and the help dropdown sit in the same Box as the button, so they open at the
        // same spot the main menu did.
        FileMenu(expanded = fileMenuExpanded, onDismissRequest = { fileMenuExpanded = false }, actions = actions)
        DropdownMenu(expanded = helpMenuExpanded, onDismissRequest = { helpMenuExpanded = false }) {
            // MenuItems gets the help items, this composable's scope and a lambda that closes the
            // help dropdown.
            MenuItems(help, scope) { helpMenuExpanded = false }
        }
    }
}
