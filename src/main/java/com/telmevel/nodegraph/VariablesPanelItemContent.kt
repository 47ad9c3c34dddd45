/*
 * Draws one row of a lazy list of variables. It finds the variable at the given index and builds a
 * VariableRow for it. The row's callbacks are action objects: some change the shared editing id,
 * and others add nodes, rename or remove the variable in the graph state.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.uuid.Uuid

class VariablesPanelItemContent(
    private val items: List<GraphVariable>,
    private val vars: SnapshotStateList<GraphVariable>,
    private val state: GraphState,
    private val colors: GraphColors,
    private val isViewOnly: Boolean,
    private val editingVariableId: MutableState<Uuid?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // p2 is the row index and must be within items, or this lookup throws.
        val variable = items[p2]
        // The row counts as editing only when the shared id equals this variable's id. New action
        // objects are built on each recomposition, and each one captures this variable.
        VariableRow(
            variable = variable,
            allVariables = vars,
            isEditing = editingVariableId.value == variable.id,
            onStartEdit = EditVariableAction(variable, editingVariableId),
            onStopEdit = ClearEditingAction(editingVariableId),
            onCreateGetNode = CreateGetNodeAction(state, variable),
            onCreateSetNode = CreateSetNodeAction(state, variable),
            onRename = RenameVariableAction(state, variable),
            onRemove = RemoveVariableAction(state, variable),
            colors = colors,
            isViewOnly = isViewOnly,
        )
    }

}
