package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import com.telmevel.MainActivity
import com.telmevel.TestActivity

/**
 * Recomposes a Java composable with the arguments of its last run: kind 7 MainActivity's page for
 * an unknown route, kind 8 MainActivity's content, kind 12 TestActivity's content.
 */
class RestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val owner: Any,
    private val argument: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 forces the body to run again.
        val flags = changed or 1
        when (kind) {
            7 -> (owner as MainActivity).showRoute(argument as NavKey, composer, flags)
            8 -> (owner as MainActivity).invoke(argument as Modifier, composer, flags)
            12 -> (owner as TestActivity).invoke(argument as Modifier, composer, flags)
        }
    }
}
