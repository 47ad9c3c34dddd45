/*
 * Marks one variable as being edited by storing its id in the state that ClearEditingAction
 * clears; a later call replaces any earlier id.
 */
package com.telmevel.nodegraph

import androidx.compose.runtime.MutableState
import kotlin.uuid.Uuid

internal class EditVariableAction(
    private val variable: GraphVariable,
    private val editingVariableId: MutableState<Uuid?>
) : () -> Unit {

    override fun invoke() {
        editingVariableId.value = variable.id
    }

}
