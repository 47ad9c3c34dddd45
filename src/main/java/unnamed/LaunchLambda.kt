package unnamed

import androidx.compose.runtime.State
import com.telmevel.MainActivity
import com.telmevel.Navigator
import com.telmevel.core.event.EventBus
import com.telmevel.ui.event.TerminalNotificationTapEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * After a tap on the terminal's notification (kind 8): hands the tap on to the main screen, which
 * shows the terminal, then clears it.
 */
class LaunchLambda(
    navigator: Navigator,
    private val activity: MainActivity,
    private val tapped: State<Boolean>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tapped.value) {
            EventBus.INSTANCE.post(TerminalNotificationTapEvent)
            @Suppress("UNCHECKED_CAST")
            (activity.notificationTapState as MutableStateFlow<Boolean>).value = false
        }
    }
}
