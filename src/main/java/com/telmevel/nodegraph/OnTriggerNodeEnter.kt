package com.telmevel.nodegraph

import kotlin.uuid.Uuid

// Reports to the listener that a triggered run has entered the node with the given id.
internal suspend fun onTriggerNodeEnter(onEvent: GraphExecutionListener? = null, id: Uuid) {
    // Does nothing when no listener is given.
    onEvent?.onNodeEnter(id)
}
