package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/**
 * The storage dialog's "Continue" below API 30 (kind 3): asks for the read and write permissions.
 */
class LauncherAction(private val launcher: ActivityResultLauncher<Array<String>>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}
