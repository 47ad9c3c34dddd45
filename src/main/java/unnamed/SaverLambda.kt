/*
 * Encodes the back stack into a Bundle through the savedstate serialization encoder. The result is
 * only readable by a decoder such as RestoreLambda that uses this same serializer and
 * configuration.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.serialization.KSerializer

/**
 * Saves the back stack as saved state (kind 5).
 */
class SaverLambda(
    private val kind: Int,
    private val serializer: KSerializer<NavBackStack<NavKey>>,
    private val configuration: SavedStateConfiguration,
) : (SaverScope, NavBackStack<NavKey>) -> Bundle {
    override fun invoke(scope: SaverScope, stack: NavBackStack<NavKey>): Bundle =
        encodeToSavedState(serializer, stack, configuration)
}
