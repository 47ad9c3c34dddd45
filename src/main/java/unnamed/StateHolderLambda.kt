package unnamed

import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * Forgets the saved state of a popped route (kind 0).
 */
class StateHolderLambda(private val kind: Int, private val holder: SaveableStateHolder) : (Any) -> Unit {
    override fun invoke(contentKey: Any) {
        holder.removeState(contentKey)
    }
}
