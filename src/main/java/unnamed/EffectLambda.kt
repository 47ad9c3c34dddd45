package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmevel.MainActivity
import com.telmevel.core.hasStoragePermission

/**
 * Checks storage access again on every resume (kind 16), so a grant made in the system settings
 * is seen when the user comes back.
 */
class EffectLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: MainActivity,
    private val permissionState: MutableState<Boolean>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionState.value = hasStoragePermission(activity)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
