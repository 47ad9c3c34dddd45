package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import com.telmevel.Navigator
import com.telmevel.localNavigator

/**
 * Shows a route's page with the back stack's navigator at hand (kind 1).
 */
class EntryContentLambda(navigator: Navigator, private val kind: Int) :
    (NavEntry<NavKey>, Composer, Int) -> Unit by composable({ entry: NavEntry<NavKey> ->
        CompositionLocalProvider(localNavigator provides navigator) {
            entry.Content()
        }
    })
