package unnamed

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * The application's container declaration (kind 4): its own part first, then the modules.
 */
class StartLambda(
    private val kind: Int,
    private val modules: List<Module>,
    private val declaration: (KoinApplication) -> Any,
) : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        declaration(application)
        application.modules(modules)
    }
}
