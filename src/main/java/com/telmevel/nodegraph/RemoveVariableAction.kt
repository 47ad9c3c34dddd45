/*
 * When invoked, removes the variable captured at construction from the graph state, matched by its
 * id.
 */
package com.telmevel.nodegraph

internal class RemoveVariableAction(
    private val state: GraphState,
    private val variable: GraphVariable
) : () -> Unit {

    override fun invoke() {
        removeVariable(state, variable.id)
    }

}
