package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey

/**
 * What MainActivity shows for a route no page is registered for (kind 1).
 */
class RouteContentLambda(private val kind: Int, route: NavKey) :
    (Composer, Int) -> Unit by composable({
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No page for $route")
        }
    })
