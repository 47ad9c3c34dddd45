package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey

/**
 * Shows a route's page with its saveable state kept under its content key (kind 12).
 */
class DecoratorContentLambda(private val kind: Int, holder: SaveableStateHolder) :
    (NavEntry<NavKey>, Composer, Int) -> Unit by composable({ entry: NavEntry<NavKey> ->
        holder.SaveableStateProvider(entry.contentKey) {
            entry.Content()
        }
    })

/**
 * A composable lambda in the compiled form Java code holds: the argument, the composer, the
 * change flags. (The compiler keeps composable lambdas as ComposableLambda objects.)
 */
internal fun <T> composable(content: @Composable (T) -> Unit): (T, Composer, Int) -> Unit {
    val lambda = content as Any as ComposableLambda
    return { argument, composer, changed -> lambda.invoke(argument, composer, changed) }
}

internal fun composable(content: @Composable () -> Unit): (Composer, Int) -> Unit {
    val lambda = content as Any as ComposableLambda
    return { composer, changed -> lambda.invoke(composer, changed) }
}
