package unnamed

import androidx.compose.runtime.Composable
import com.telmevel.test.TestScreen

/**
 * TestActivity's content: the node-graph test screen.
 */
object TestSingletons {
    @JvmField
    val content: @Composable () -> Unit = { TestScreen() }
}
