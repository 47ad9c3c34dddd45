/*
 * Lays out the open tabs in a horizontally scrolling lazy row, keyed by tab id and typed per tab.
 * Each item's content is built from the shared tab list, the selection and the menu state.
 */
package com.telmevel.ui.component.editor

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.telmevel.tab.FileTab
import com.telmevel.tab.Tab
import com.telmevel.tab.TabMenuAction
import com.telmevel.tab.TabMenuState

/**
 * The row of open tabs; [selectedTab] is the shown tab's position in [tabs].
 */
@Composable
fun EditorTabRow(
    tabs: List<Tab>,
    selectedTab: Int,
    tabMenuState: TabMenuState,
    onTabSelected: (index: Int) -> Unit,
    onTabMenuAction: (action: TabMenuAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapped in updated state so item content reads the latest tabs list when it asks whether a
    // file tab has unsaved edits.
    val dirty = rememberUpdatedState { index: Int -> (tabs[index] as? FileTab)?.isModified == true }

    LazyRow(modifier) {
        items(
            count = tabs.size,
            key = EditorTabRowItemKey({ _, tab -> tab.id }, tabs),
            contentType = EditorTabRowItemContentType(tabs)
        ) { index ->
            EditorTabRowItemContent(tabs, selectedTab, tabMenuState, onTabSelected, onTabMenuAction, dirty)(this, index)
        }
    }
}
