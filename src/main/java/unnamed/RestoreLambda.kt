/*
 * Turns a saved Bundle back into a NavBackStack using the given serializer and
 * SavedStateConfiguration. It reads what SaverLambda writes, so both must be built with the same
 * serializer and configuration.
 */
package unnamed

import android.os.Bundle
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import kotlinx.serialization.KSerializer

/**
 * Restores the back stack from its saved state (kind 12).
 */
class RestoreLambda(
    private val kind: Int,
    private val serializer: KSerializer<NavBackStack<NavKey>>,
    private val configuration: SavedStateConfiguration,
) : (Bundle) -> NavBackStack<NavKey> {
    override fun invoke(saved: Bundle): NavBackStack<NavKey> = decodeFromSavedState(serializer, saved, configuration)
}
