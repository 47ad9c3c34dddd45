package unnamed

import androidx.compose.runtime.State
import com.telmevel.MainActivity
import com.telmevel.Navigator
import com.telmevel.Route
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * After a tap on the terminal's notification (kind 8): shows the terminal unless it is already on
 * top, then clears the tap.
 */
class LaunchLambda(
    private val navigator: Navigator,
    private val activity: MainActivity,
    private val tapped: State<Boolean>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tapped.value) {
            if (navigator.currentTopLevelRoute != Route.Terminal) {
                navigator.navigateTo(Route.Terminal)
            }
            @Suppress("UNCHECKED_CAST")
            (activity.notificationTapState as MutableStateFlow<Boolean>).value = false
        }
    }
}
