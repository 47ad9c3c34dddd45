package com.telmevel.editor.lsp

import kotlinx.coroutines.Deferred

/**
 * Maps each element together with its index to a deferred result, keeping the list order.
 */
internal suspend inline fun <T, R> List<T>.mapIndexedAsync(
    crossinline transform: suspend (Int, T) -> Deferred<R>
): List<Deferred<R>> =
    mapIndexed { i, t ->
        transform(i, t)
    }
