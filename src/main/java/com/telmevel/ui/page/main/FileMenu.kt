/*
 * Shows the file submenu used by the compact main menu as a dropdown whose expansion the caller
 * controls. Each item wraps one callback of MainMenuActions through the local run helper, so the
 * caller's dismiss request runs first and the chosen action second. Dismissing by tapping outside
 * calls only onDismissRequest.
 */
package com.telmevel.ui.page.main

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.resources.Res
import com.telmevel.resources.menu_item_new_file
import com.telmevel.resources.menu_item_open_folder
import com.telmevel.resources.menu_item_save
import com.telmevel.resources.menu_item_save_all
import com.telmevel.resources.menu_item_save_as
import org.jetbrains.compose.resources.stringResource

/**
 * The file actions: new, open, add a folder to the project, save.
 */
@Composable
fun FileMenu(expanded: Boolean, onDismissRequest: () -> Unit, actions: MainMenuActions) {
    // Each item closes the menu before it acts.
    fun run(action: () -> Unit): () -> Unit = {
        onDismissRequest()
        action()
    }

    // The expansion flag is only read here, so the menu closes only when the caller clears it in
    // onDismissRequest.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        DropdownMenuItem(
            text = { Text(stringResource(Res.string.menu_item_new_file)) },
            leadingIcon = ComposableSingletonsFileMenu.createNewFileIcon,
            onClick = run(actions.newFile)
        )
        DropdownMenuItem(
            text = ComposableSingletonsFileMenu.openFileText,
            leadingIcon = ComposableSingletonsFileMenu.openFileIcon,
            onClick = run(actions.openFile)
        )
        DropdownMenuItem(
            text = { Text(stringResource(Res.string.menu_item_open_folder)) },
            leadingIcon = ComposableSingletonsFileMenu.openFolderIcon,
            onClick = run(actions.openFolder)
        )
        DropdownMenuItem(
            text = ComposableSingletonsFileMenu.addFolderToProjectText,
            leadingIcon = ComposableSingletonsFileMenu.addFolderToProjectIcon,
            onClick = run(actions.addFolderToProject)
        )
        // The divider separates the four items that open or create from the three that write
        // files.
        HorizontalDivider()
        // Save here carries no shortcut hint, unlike the Ctrl+S entry of the wide menu bar.
        DropdownMenuItem(
            text = { Text(stringResource(Res.string.menu_item_save)) },
            leadingIcon = ComposableSingletonsFileMenu.saveIcon,
            onClick = run(actions.save)
        )
        DropdownMenuItem(
            text = { Text(stringResource(Res.string.menu_item_save_as)) },
            leadingIcon = ComposableSingletonsFileMenu.saveAsIcon,
            onClick = run(actions.saveAs)
        )
        DropdownMenuItem(
            text = { Text(stringResource(Res.string.menu_item_save_all)) },
            leadingIcon = ComposableSingletonsFileMenu.saveAllIcon,
            onClick = run(actions.saveAll)
        )
    }
}
