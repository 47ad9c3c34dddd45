package unnamed

import com.telmevel.MainActivity
import com.telmevel.core.Notifier
import com.telmevel.core.file.KxFile
import com.telmevel.core.notification.NotificationManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What follows a deep link: kind 0 tells that the folder opened as the project, kind 1 reports a
 * path that does not exist.
 */
class OpenLambda(
    private val activity: MainActivity,
    private val file: KxFile,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit, KoinComponent {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> NotificationManager.Default.toast("Opened ${file.name}")
            else -> get<Notifier>().error("Not found: ${file.path}")
        }
    }
}
