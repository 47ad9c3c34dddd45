package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the window is compact (narrower than the medium width class); ComposeActivity provides it.
 */
object LocalCompactKey {
    @JvmField
    val local: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { error("No LocalCompactKey provided") }
}
