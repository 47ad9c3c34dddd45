package unnamed

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * A new back stack holding the first routes (kind 2).
 */
class InitialStackLambda(private val kind: Int, private val routes: Array<NavKey>) : () -> NavBackStack<NavKey> {
    override fun invoke(): NavBackStack<NavKey> = NavBackStack(*routes)
}
