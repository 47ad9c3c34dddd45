/*
 * Sets the shared editing id to null, so no variable row matches it as being edited.
 */
package com.telmevel.nodegraph

import androidx.compose.runtime.MutableState
import kotlin.uuid.Uuid

internal class ClearEditingAction(private val editingVariableId: MutableState<Uuid?>) : () -> Unit {

    override fun invoke() {
        editingVariableId.value = null
    }

}
