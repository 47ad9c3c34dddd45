/*
 * Draws one tab of the editor's tab row together with its context menu. The row is highlighted
 * when the tab is selected, and the name gets an asterisk while changes are unsaved. A long press
 * opens the menu by writing this tab's index into the shared TabMenuState. Each tab owns a
 * dropdown that is expanded only while that shared index equals its own index, so at most one
 * tab's menu is open at a time.
 */
package com.telmevel.ui.component.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telmevel.icons.Icons
import com.telmevel.icons.close
import com.telmevel.tab.Tab
import com.telmevel.tab.TabMenuState

/**
 * One tab of the editor's tab row: its name (marked while unsaved), a close button, and on a long
 * press its menu. A click calls [onDismiss].
 */
@Composable
fun EditorTab(
    tab: Tab,
    index: Int,
    tabMenuState: TabMenuState,
    isSelected: Boolean,
    hasUnsavedChanges: Boolean,
    onDismiss: () -> Unit,
    closeCurrentTab: () -> Unit,
    closeOtherTabs: () -> Unit,
    closeLeftTabs: () -> Unit,
    closeRightTabs: () -> Unit,
    closeAllTabs: () -> Unit,
    copyPath: () -> Unit,
    copyRelativePath: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        Row(
            modifier = Modifier
                .background(if (isSelected) MaterialTheme.colorScheme.surfaceContainerHighest else Color.Transparent)
                .combinedClickable(onClick = onDismiss, onLongClick = { tabMenuState.openIndex = index })
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, a modified main.kt reads "main.kt *".
            Text(if (hasUnsavedChanges) "${tab.name} *" else tab.name, style = MaterialTheme.typography.labelLarge)
            TooltipBox(
                positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                tooltip = ComposableSingletonsEditorTabKt.closeTabTooltip,
                state = rememberTooltipState()
            ) {
                IconButton(onClick = closeCurrentTab) {
                    Icon(Icons.close, "Close Tab", Modifier.size(16.dp))
                }
            }
        }

        // Dismissing writes -1, which matches no index, so the menu closes without running an
        // action.
        DropdownMenu(expanded = tabMenuState.openIndex == index, onDismissRequest = { tabMenuState.openIndex = -1 }) {
            // Each entry pairs a title with its callback, in menu order. A pick closes the menu
            // first and then runs the action; for example, Close Others resets the index to -1 and
            // then calls closeOtherTabs.
            listOf(
                "Close" to closeCurrentTab,
                "Close Others" to closeOtherTabs,
                "Close to the Left" to closeLeftTabs,
                "Close to the Right" to closeRightTabs,
                "Close All" to closeAllTabs,
                "Copy Path" to copyPath,
                "Copy Relative Path" to copyRelativePath,
            ).forEach { (title, action) ->
                DropdownMenuItem(text = { Text(title) }, onClick = {
                    tabMenuState.openIndex = -1
                    action()
                })
            }
        }
    }
}
