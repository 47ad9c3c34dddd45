package com.telmevel.nodegraph

import kotlin.uuid.Uuid

// Reports to the listener that execution has entered the node with the given id.
internal suspend fun onExecuteNodeEnter(onEvent: GraphExecutionListener? = null, id: Uuid) {
    // Does nothing when no listener is given.
    onEvent?.onNodeEnter(id)
}
