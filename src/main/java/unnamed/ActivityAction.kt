package unnamed

import com.telmevel.MainActivity
import com.telmevel.openAllFilesAccessSettings

/**
 * The storage dialogs' buttons: kinds 0 and 1 ("Exit", below API 30 and from it) close the window,
 * kind 2 ("Grant") opens the system screen for all-files access.
 */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> openAllFilesAccessSettings(activity)
            else -> activity.finish()
        }
    }
}
