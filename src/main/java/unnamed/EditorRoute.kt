package unnamed

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * MainActivity's route to the editor area alone.
 */
@Serializable
data object EditorRoute : NavKey
