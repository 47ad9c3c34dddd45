/*
 * Wraps a CoroutineScope and delegates to it, throwing IllegalArgumentException on construction if
 * its dispatcher is absent, Main or Main.immediate. The factories build SupervisorJob scopes on IO
 * or Default, or check a scope passed in.
 */
package com.telmevel.core.platform

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@JvmInline
value class BackgroundScope private constructor(
    private val scope: CoroutineScope,
) : CoroutineScope by scope {
    init {
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]
        require(
            dispatcher != null &&
                    dispatcher != Dispatchers.Main &&
                    dispatcher != Dispatchers.Main.immediate,
        ) {
            "BackgroundScope must use a background dispatcher"
        }
    }

    companion object {
        /**
         * SupervisorJob lets one child fail without cancelling its siblings.
         */
        fun io() = BackgroundScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))

        fun default() = BackgroundScope(CoroutineScope(SupervisorJob() + Dispatchers.Default))

        fun from(scope: CoroutineScope) = BackgroundScope(scope)
    }
}
