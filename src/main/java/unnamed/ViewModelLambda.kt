package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.telmevel.project.ProjectViewModel
import com.telmevel.viewmodel.EditorViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The activity's view models from the container: kind 0 the editor's, kind 1 the project's.
 */
class ViewModelLambda(private val activity: ComponentActivity, private val kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        0 -> activity.getViewModel<EditorViewModel>()
        else -> activity.getViewModel<ProjectViewModel>()
    }
}
