/*
 * For each TabState, forwards the EditorState of the active tab.
 */
package com.telmevel.viewmodel

import com.telmevel.editor.EditorState
import com.telmevel.tab.FileTab
import kotlinx.coroutines.flow.FlowCollector

internal class TabStateEditorStateCollector(
    private val collector: FlowCollector<EditorState?>
) : FlowCollector<TabState> {
    override suspend fun emit(value: TabState) {
        // Gives null when no FileTab has the active id, for example when no tabs are open.
        val activeTab = value.openTabs.find { it is FileTab && it.id == value.activeTabId } as? FileTab
        collector.emit(activeTab?.editorState)
    }
}
