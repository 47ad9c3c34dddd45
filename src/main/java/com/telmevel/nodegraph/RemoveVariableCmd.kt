/*
 * Undoable variable removal: redo drops the variable and its value, undo restores both.
 */
package com.telmevel.nodegraph

internal data class RemoveVariableCmd(val variable: GraphVariable) : GraphCommand {
    override fun undo(state: GraphState) {
        state.variables.add(variable)
        // The value comes back as the parsed default, not the value held before removal.
        state.variableValues[variable.id] = parseVariableDefault(variable.defaultValue, variable.type)
    }

    override fun redo(state: GraphState) {
        state.variables.remove(variable)
        state.variableValues.remove(variable.id)
    }
}
