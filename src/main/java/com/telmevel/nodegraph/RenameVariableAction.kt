/*
 * Passes each new name to renameVariable, along with the graph state and the captured variable's
 * id.
 */
package com.telmevel.nodegraph

internal class RenameVariableAction(
    private val state: GraphState,
    private val variable: GraphVariable
) : (String) -> Unit {

    override fun invoke(newName: String) {
        renameVariable(state, variable.id, newName)
    }

}
