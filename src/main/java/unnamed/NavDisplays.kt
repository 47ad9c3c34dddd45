/*
 * Lets Java code show a navigation display. It takes the navigator back out of the bound back
 * action and keeps a NavigationScope that wraps the NavDisplay call, remembered across
 * recompositions. It then draws the app frame through initContent, with the scope and the
 * navigator provided as composition locals. A null alignment falls back to TopStart, and a null
 * scene strategy falls back to a single-pane strategy.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SinglePaneSceneStrategy
import androidx.navigation3.ui.NavDisplay
import com.telmevel.NavigationScope
import com.telmevel.Navigator
import com.telmevel.di.LocalKlyxViewModel
import com.telmevel.initContent
import com.telmevel.localNavigationScope
import com.telmevel.localNavigator
import kotlin.jvm.internal.CallableReference

/**
 * navigation3's NavDisplay in the parameter layout MainActivity calls (Java cannot call its
 * compiled form). The display goes into the app's frame: the splash screen until the settings are
 * loaded, then MainScreen with its dialogs and notifications around it.
 */
object NavDisplays {
    /**
     * Precondition: onBack must be a bound function reference whose receiver is a Navigator. Any
     * other lambda makes the casts below throw ClassCastException.
     */
    @JvmStatic
    @Composable
    fun display(
        entries: List<NavEntry<NavKey>>,
        modifier: Modifier,
        contentAlignment: Alignment?,
        sceneStrategy: SceneStrategy<NavKey>?,
        sizeTransform: SizeTransform?,
        transitionSpec: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
        popTransitionSpec: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
        predictivePopTransitionSpec: AnimatedContentTransitionScope<Scene<NavKey>>.(Int) -> ContentTransform,
        onBack: () -> Unit,
    ) {
        // The back action is the navigator's navigateBack, bound to it.
        val navigator = (onBack as CallableReference).boundReceiver as Navigator
        // The scope is rebuilt only when one of these five keys changes. A new modifier,
        // alignment, strategy, size transform or onBack on its own keeps the scope that captured
        // the earlier values.
        val scope = remember(navigator, entries, transitionSpec, popTransitionSpec, predictivePopTransitionSpec) {
            // The NavDisplay call is stored in the scope as a lambda; it is not composed at this
            // point.
            NavigationScope(navigator) {
                // The given strategy, or SinglePaneSceneStrategy when there is none, is the only
                // entry in the list.
                NavDisplay(
                    entries = entries,
                    modifier = modifier,
                    contentAlignment = contentAlignment ?: Alignment.TopStart,
                    sceneStrategies = listOf(sceneStrategy ?: SinglePaneSceneStrategy()),
                    sizeTransform = sizeTransform,
                    transitionSpec = transitionSpec,
                    popTransitionSpec = popTransitionSpec,
                    predictivePopTransitionSpec = predictivePopTransitionSpec,
                    onBack = onBack,
                )
            }
        }
        // Each new value from the view model's ready flow recomposes this function and passes the
        // new flag on to initContent.
        val ready by LocalKlyxViewModel.current.ready.collectAsState()
        // Both locals come from the same navigator, so the frame and the display inside the scope
        // act on one back stack.
        CompositionLocalProvider(localNavigationScope provides scope, localNavigator provides navigator) {
            initContent(ready)
        }
    }
}
