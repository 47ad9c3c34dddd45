package unnamed

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import com.telmevel.MainActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Kind 5: the application's part of the container's start, which hands it the application as
 * its Context. Kind 11: MainActivity's entry for a route that no page is registered for.
 */
class ContextLambda(private val kind: Int, private val owner: Any) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        5 -> (arg as KoinApplication).androidContext(owner as Application)
        else -> NavEntry(arg as NavKey) { key -> (owner as MainActivity).showRoute(key, currentComposer, 0) }
    }
}
