package unnamed

import com.telmevel.activities.CrashHandler
import com.telmevel.core.Notifier
import com.telmevel.core.logging.KxLog
import com.telmevel.di.KlyxViewModel
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.project.ProjectViewModel
import com.telmevel.viewmodel.EditorViewModel
import com.telmevel.ui.component.log.LogBuffer
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The app's definitions in the global container (kind 22: KlyxApplication's module). The eager
 * ones start with the application: the log buffer joins the logging hub, the crash handler
 * takes the uncaught errors and the extension manager loads and runs the enabled extensions.
 */
class ModuleConfigLambda(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Notifier> { Notifier() }
        module.single(createdAtStart = true) { LogBuffer().also { KxLog.addLogger(it.logger) } }
        module.single(createdAtStart = true) { CrashHandler(androidContext()).also { it.install() } }
        module.viewModel { KlyxViewModel(get()) }
        module.single(createdAtStart = true) { ExtensionManager().also { it.start() } }
        module.viewModel { EditorViewModel(get()) }
        module.viewModel { ProjectViewModel(androidApplication()) }
    }
}
