/*
 * Adds a set node for one variable at the same graph point a get node would use, moved 80 along
 * the y axis.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset

internal class CreateSetNodeAction(
    private val state: GraphState,
    private val variable: GraphVariable
) : () -> Unit {

    override fun invoke() {
        createSetNode(state, variable, state.viewCentreGraph(800f, 600f) + Offset(0f, 80f))
    }

}
