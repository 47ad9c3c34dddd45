package com.telmevel.nodegraph

import androidx.compose.ui.graphics.Color
import com.telmevel.nodegraph.core.StandardNodeColors

// Nodes that only compute values; they take no part in execution flow.
abstract class PureNode : Node() {

    private var isFlowNode: Boolean = false

    private val headerColor: Color = StandardNodeColors.Headers.Pure

    /**
     * Final and always false, so subclasses cannot join execution flow; execute is an empty no-op.
     */
    final override fun isFlowNode(): Boolean = isFlowNode

    override fun getHeaderColor(): Color = headerColor

    final override suspend fun FlowScope.execute() {}
}
