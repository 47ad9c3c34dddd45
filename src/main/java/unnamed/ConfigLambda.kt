/*
 * Builds the serializers module used to save and restore a back stack of NavKey routes. Each
 * concrete route class is registered as a polymorphic subclass of NavKey, so saved entries record
 * their type and can be decoded back into the right class.
 */
package unnamed

import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import com.telmevel.Route
import com.telmevel.SettingsRoute
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * The saved-state configuration of MainActivity's back stack (kind 4): every route it can hold is
 * registered, so the stack can be saved and restored.
 */
class ConfigLambda(private val kind: Int) : (SavedStateConfiguration.Builder) -> Unit {
    override fun invoke(builder: SavedStateConfiguration.Builder) {
        builder.serializersModule = SerializersModule {
            // A route class left out of this block cannot be serialized polymorphically, so saving
            // a stack that holds it fails.
            polymorphic(NavKey::class) {
                subclass(Route.Main::class)
                subclass(Route.Terminal::class)
                subclass(Route.Settings::class)
                subclass(Route.TerminalSettings::class)
                subclass(Route.Test::class)
                subclass(Route.Extension::class)
                subclass(Route.EditOrViewExtension::class)
                subclass(SettingsRoute.General::class)
                subclass(SettingsRoute.Appearance::class)
                subclass(SettingsRoute.DarkTheme::class)
                subclass(SettingsRoute.Editor::class)
                subclass(SettingsRoute.About::class)
                subclass(EditorRoute::class)
            }
        }
    }
}
