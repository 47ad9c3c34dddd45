/*
 * Builds a menu bar in which each titled group is a text button that opens a dropdown of rows.
 * MenuBar keeps an expanded flag for each group. It passes MenuItems a dismiss callback that
 * clears that flag. Each row's action is launched in the caller's scope, and the row can
 * optionally close the menu.
 */
package com.telmevel.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.telmevel.core.ui.component.ShortcutText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rows of a dropdown menu. Actions run in [scope], which must outlive the menu, so closing
 * the menu does not cancel them.
 */
@Composable
fun MenuItems(items: List<MenuItem>, scope: CoroutineScope, onDismissRequest: () -> Unit) {
    for (item in items) {
        // Divider entries render only a line, with no title, shortcut or click handler.
        if (item.isDivider) {
            HorizontalDivider()
        } else {
            DropdownMenuItem(
                text = { Text(item.title) },
                trailingIcon = item.shortcuts.firstOrNull()?.let { shortcut -> { ShortcutText(shortcut) } },
                onClick = {
                    scope.launch { item.onClick() }
                    if (item.dismissRequestOnClicked) onDismissRequest()
                }
            )
        }
    }
}

/**
 * A menu bar: one button per group, each opening its items.
 */
@Composable
fun MenuBar(menu: Map<String, List<MenuItem>>, scope: CoroutineScope, modifier: Modifier = Modifier) {
    Row(modifier) {
        for ((title, items) in menu) {
            Box {
                // The flag is remembered by position in the loop, not by title, so reordering
                // groups moves the state with the slot.
                var expanded by remember { mutableStateOf(false) }
                TextButton(onClick = { expanded = true }) { Text(title) }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    MenuItems(items, scope) { expanded = false }
                }
            }
        }
    }
}
