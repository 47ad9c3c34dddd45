package unnamed

import androidx.compose.runtime.MutableState

/**
 * The permission request's result (kind 11): access counts as granted when every permission was.
 */
class StateListener(private val state: MutableState<Boolean>, private val kind: Int) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        state.value = result.values.all { it }
    }
}
