/*
 * Copies each selection list into the terminal state's four selection bounds, then calls
 * invalidate on the state.
 */
package com.telmevel.terminal.ui

import kotlinx.coroutines.flow.FlowCollector

class SelectionCollector(private val state: TerminalState) : FlowCollector<List<Int>> {
    // Values arrive as [y1, y2, x1, x2]
    override suspend fun emit(value: List<Int>) {
        state.selY1.intValue = value[0]
        state.selY2.intValue = value[1]
        state.selX1.intValue = value[2]
        state.selX2.intValue = value[3]
        state.invalidate()
    }
}
