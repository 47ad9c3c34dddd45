/*
 * Renders one tab of the editor tab row as a lazy list item. Given an index, it looks up the tab
 * and works out whether that tab is selected and has unsaved changes. It then hands EditorTab
 * callbacks that each report a selection or menu action for that index back to the owner.
 */
package com.telmevel.ui.component.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.telmevel.tab.Tab
import com.telmevel.tab.TabMenuAction
import com.telmevel.tab.TabMenuState

/**
 * Content of a single item in the editor tab row's lazy list.
 */
class EditorTabRowItemContent(
    private val items: List<Tab>,
    private val selectedTab: Int,
    private val tabMenuState: TabMenuState,
    private val onTabSelected: (index: Int) -> Unit,
    private val onTabMenuAction: (action: TabMenuAction) -> Unit,
    private val dirtyDelegate: State<(Int) -> Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must lie within items, or this lookup throws.
        val item = items[index]
        val isSelected = index == selectedTab

        // Reading the State's value during composition subscribes this item to it, so a new lambda
        // causes recomposition; the lambda is then applied to this index.
        val dirty = dirtyDelegate.value(index)

        // Each callback is remembered with its handler and index as keys. Later recompositions
        // with the same inputs reuse the same lambda instances, while a changed index or handler
        // creates new ones.
        EditorTab(
            tab = item,
            index = index,
            tabMenuState = tabMenuState,
            isSelected = isSelected,
            hasUnsavedChanges = dirty,
            onDismiss = remember(onTabSelected, index) {
                { onTabSelected(index) }
            },
            closeCurrentTab = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.Close(index)) }
            },
            closeOtherTabs = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CloseOthers(index)) }
            },
            closeLeftTabs = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CloseLeft(index)) }
            },
            closeRightTabs = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CloseRight(index)) }
            },
            closeAllTabs = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CloseAll(index)) }
            },
            copyPath = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CopyPath(index)) }
            },
            copyRelativePath = remember(onTabMenuAction, index) {
                { onTabMenuAction(TabMenuAction.CopyRelativePath(index)) }
            }
        )
    }
}
