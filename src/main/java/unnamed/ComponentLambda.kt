package unnamed

import com.telmevel.core.app.App
import com.telmevel.core.app.globalOf

/**
 * The application's component, as the global container holds it (kind 16).
 */
class ComponentLambda(private val kind: Int) : () -> App {
    override fun invoke(): App = globalOf()
}
