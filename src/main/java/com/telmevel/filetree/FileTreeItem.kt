/*
 * Draws one tree row and, below it, the rows of an open folder by calling itself for each child at
 * depth + 1. Selection, expansion, clipboard and file changes all go through the view model; the
 * row keeps only its own UI state: whether the menu shows, where it was pressed, and which
 * file-action dialog is pending. A long press selects the node, reports it and opens the menu; a
 * menu choice sets the pending action, which composes the matching dialog until it is dismissed.
 */
package com.telmevel.filetree

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.telmevel.core.file.KxFile
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardArrowDown
import com.telmevel.icons.KeyboardArrowRight
import com.telmevel.icons.folder
import com.telmevel.menu.MenuItems
import com.telmevel.menu.menu
import com.telmevel.project.Worktree

/**
 * The dialog a row has pending. Null means none, and holding one value at a time means at most one
 * dialog shows per row.
 */
private enum class FileAction { NewFile, NewFolder, Rename, Delete }

/**
 * One row of the tree and, for an open folder, the rows under it. A tap opens a file or opens and
 * closes a folder; a long press (or a secondary click) shows the file actions.
 */
@Composable
fun FileTreeItem(
    node: FileTreeNode,
    worktree: Worktree,
    viewModel: FileTreeViewModel,
    depth: Int,
    onFileClick: (KxFile, Worktree) -> Unit,
    onFileLongClick: (KxFile, Worktree) -> Unit
) {
    val haptics = LocalHapticFeedback.current
    // Kept as MutableState objects, not delegated vars, because the tap handler receives them as
    // state and may write them from gesture code.
    val showMenu = remember { mutableStateOf(false) }
    val menuPosition = remember { mutableStateOf(IntOffset.Zero) }
    var action by remember { mutableStateOf<FileAction?>(null) }
    val scope = rememberCoroutineScope()
    // Always false for files, so only directories draw the down arrow and their children.
    val expanded = node.isDirectory && viewModel.isExpanded(node)

    Column {
        Box {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (viewModel.selectedNode == node) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                    .pointerInput(
                        node, worktree,
                        FileTreeItemTapHandler(haptics, viewModel, node, onFileLongClick, worktree, menuPosition, showMenu, onFileClick)
                    )
                    .pointerInput(node, worktree) {
                        // Loops for as long as the modifier lives, restarting when node or
                        // worktree changes since they are its keys.
                        awaitPointerEventScope {
                            while (true) {
                                // On each long press: select the row, report it, then open the
                                // menu at menuPosition.
                                awaitFileLongPress(node, worktree) { file, tree ->
                                    viewModel.selectNode(node)
                                    onFileLongClick(file, tree)
                                    showMenu.value = true
                                }
                            }
                        }
                    }
                    .padding(start = (8 + depth * 16).dp, top = 6.dp, bottom = 6.dp, end = 8.dp)
            ) {
                if (node.isDirectory) {
                    Icon(if (expanded) Icons.KeyboardArrowDown else Icons.KeyboardArrowRight, null, Modifier.size(18.dp))
                    Icon(Icons.folder, null, Modifier.padding(horizontal = 4.dp).size(20.dp))
                } else {
                    // Stands in for the arrow width so file icons line up with the folder icons of
                    // the same depth.
                    Spacer(Modifier.size(18.dp))
                    Icon(MaterialIcons.AutoMirrored.Outlined.InsertDriveFile, null, Modifier.padding(horizontal = 4.dp).size(20.dp))
                }
                Text(node.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }

            // A zero-size anchor at the press point, so the menu opens where the finger was.
            Box(Modifier.offset { menuPosition.value }) {
                // Dismissing only hides the menu; menuPosition keeps its last value until a later
                // press sets it.
                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                    val items = menu {
                        // One group, titled with the node's name. Folders get create and paste
                        // entries and a divider before the entries every node has.
                        group(node.name) {
                            if (node.isDirectory) {
                                "New File" { action = FileAction.NewFile }
                                "New Folder" { action = FileAction.NewFolder }
                                // Shown only while the view model holds a clipboard entry; it
                                // pastes into this folder.
                                if (viewModel.clipboard != null) "Paste" { viewModel.paste(node) }
                                divider()
                            }
                            "Rename" { action = FileAction.Rename }
                            "Delete" { action = FileAction.Delete }
                            "Copy" { viewModel.copy(node) }
                            "Cut" { viewModel.cut(node) }
                        }
                    }
                    // single() throws unless exactly one group was built, which the one group
                    // above keeps true. Picking an item also hides the menu.
                    MenuItems(items.values.single(), scope) { showMenu.value = false }
                }
            }
        }

        // Clearing the action drops the dialog from composition, so show is passed as true and the
        // when alone decides whether a dialog exists.
        val dismiss = { action = null }
        when (action) {
            FileAction.NewFile -> FileActionDialog(
                show = true, onDismiss = dismiss, title = "New File", confirmLabel = "Create",
                inputLabel = "File name", onConfirm = { viewModel.createFile(node, it) }
            )

            FileAction.NewFolder -> FileActionDialog(
                show = true, onDismiss = dismiss, title = "New Folder", confirmLabel = "Create",
                inputLabel = "Folder name", onConfirm = { viewModel.createFolder(node, it) }
            )

            // Opens with the current name filled in.
            FileAction.Rename -> FileActionDialog(
                show = true, onDismiss = dismiss, title = "Rename", confirmLabel = "Rename",
                inputLabel = "New name", initialValue = node.name, onConfirm = { viewModel.rename(node, it) }
            )

            FileAction.Delete -> FileActionDialog(
                show = true, onDismiss = dismiss, title = "Delete", confirmLabel = "Delete",
                message = "Delete ${node.name}?", onConfirm = { viewModel.delete(node) }
            )

            null -> {}
        }

        // Children are read from the view model on every recomposition, and each level's start
        // padding grows by 16dp: depth 2 gives 8 + 2 × 16 = 40dp.
        if (expanded) {
            for (child in viewModel.childrenOf(node)) {
                FileTreeItem(child, worktree, viewModel, depth + 1, onFileClick, onFileLongClick)
            }
        }
    }
}
