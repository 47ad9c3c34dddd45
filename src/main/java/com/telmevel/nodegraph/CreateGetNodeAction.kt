/*
 * Adds a get node for one variable at the graph point returned by viewCentreGraph(800f, 600f).
 */
package com.telmevel.nodegraph

internal class CreateGetNodeAction(
    private val state: GraphState,
    private val variable: GraphVariable
) : () -> Unit {

    override fun invoke() {
        createGetNode(state, variable, state.viewCentreGraph(800f, 600f))
    }
}
