/*
 * Maps each app event to an activity action: finishing every activity in the task, finishing only
 * this one, opening another window, or restarting. The work runs on the main dispatcher.
 */
package unnamed

import android.content.Intent
import com.telmevel.AppEvent
import com.telmevel.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainActivity's handling of the app's events (kind 5).
 */
class SubscriberLambda(
    private val activity: MainActivity,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (AppEvent) -> Unit {
    /**
     * withContext moves the work onto the main thread, where activities are started and finished.
     * The suspended caller resumes only after the action returns.
     */
    override suspend fun invoke(event: AppEvent) = withContext(Dispatchers.Main) {
        when (event) {
            AppEvent.Quit -> activity.finishAffinity()
            AppEvent.CloseWindow -> activity.finish()
            // NEW_DOCUMENT together with MULTIPLE_TASK starts a separate task for each request
            // instead of bringing the running one forward.
            AppEvent.NewWindow -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            )
            AppEvent.RestartApp -> {
                // makeRestartActivityTask builds a launch intent that clears its task.
                // finishAffinity then closes this task's activities.
                activity.startActivity(Intent.makeRestartActivityTask(activity.componentName))
                activity.finishAffinity()
            }
        }
    }
}
