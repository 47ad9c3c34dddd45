package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene

/**
 * How MainActivity's pages change, over 500 ms: on a compact window a forward move slides the new
 * page in from the right edge while the old one leaves to the left (kind 1), and a back move
 * reverses both (kind 2); on a wider window the pages cross-fade.
 */
class TransitionLambda(private val kind: Int, private val isCompact: Boolean) :
    (AnimatedContentTransitionScope<Scene<NavKey>>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<NavKey>>): ContentTransform =
        pageTransition(isCompact, back = kind == 2)
}

/**
 * A predictive back gesture (kind 4) moves as a back move does.
 */
class TransitionSpecLambda(private val isCompact: Boolean, private val kind: Int, private val flags: Byte) :
    (AnimatedContentTransitionScope<Scene<NavKey>>, Int) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<NavKey>>, swipeEdge: Int): ContentTransform =
        pageTransition(isCompact, back = true)
}

private fun pageTransition(isCompact: Boolean, back: Boolean): ContentTransform = when {
    !isCompact -> fadeIn(tween(500)) togetherWith fadeOut(tween(500))
    back -> slideInHorizontally(tween(500)) { -it } togetherWith slideOutHorizontally(tween(500)) { it }
    else -> slideInHorizontally(tween(500)) { it } togetherWith slideOutHorizontally(tween(500)) { -it }
}
