/*
 * Wraps a CoroutineScope, delegates to it and requires its dispatcher to be Main or
 * Main.immediate; the public constructor defaults to a SupervisorJob scope on Main.
 */
package com.telmevel.core.platform

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@JvmInline
value class ForegroundScope(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) : CoroutineScope by scope {
    init {
        require(scope.coroutineContext.hasMainDispatcher()) {
            "ForegroundScope must run on the Main dispatcher"
        }
    }

    private fun CoroutineContext.hasMainDispatcher(): Boolean {
        // A context with no interceptor gives null and fails the check.
        val dispatcher = this[ContinuationInterceptor]
        return dispatcher == Dispatchers.Main || dispatcher == Dispatchers.Main.immediate
    }
}
