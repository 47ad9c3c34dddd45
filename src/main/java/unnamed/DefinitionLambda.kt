package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of an instance the application declares itself (kinds 1 to 3: the app component,
 * the event bus holder, the activity tracker): it always gives that instance.
 */
class DefinitionLambda(private val kind: Int, private val instance: Any) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = instance
}
