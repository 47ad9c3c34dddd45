package com.telmevel.viewmodel

import com.telmevel.editor.EditorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A specialized implementation of the [Flow] interface that transforms a [TabState] flow
 * into an [EditorState] flow by extracting the editor state from the active tab.
 *
 * This class filters and maps the [TabState] to find the currently active tab,
 * and emits its associated [EditorState], if it is a [FileTab], or `null` if
 * no active or valid tab exists.
 *
 * @constructor Creates an instance of the [TabStateEditorStateFlow] that collects the
 *              [TabState] flow and maps it to an [EditorState] flow.
 * @param upstream The source flow providing the [TabState] or its updates.
 */
class TabStateEditorStateFlow(private val upstream: Flow<TabState>) : Flow<EditorState?> {
    /**
     * Each collect starts its own upstream collection. Every TabState maps to exactly one
     * emission, without deduplication, so unchanged states repeat the same editor state.
     */
    override suspend fun collect(collector: FlowCollector<EditorState?>) {
        upstream.collect(TabStateEditorStateCollector(collector))
    }
}
