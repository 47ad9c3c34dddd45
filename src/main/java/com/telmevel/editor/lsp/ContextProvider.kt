/*
 * Looks up an Android Context through Koin each time it is invoked, passing along the given
 * qualifier and the parameter factory.
 */
package com.telmevel.editor.lsp

import android.content.Context

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Context {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Context {
        // A component that has its own scope resolves from that scope; any other component falls
        // back to the Koin root scope.
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(Context::class, qualifier, parameters)
    }
}
