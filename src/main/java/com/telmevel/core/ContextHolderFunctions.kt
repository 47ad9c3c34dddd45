/*
 * Inline helpers run a block with ContextHolder's current activity or context as receiver and
 * return its result.
 */
@file:JvmName("ContextHolderKt")

package com.telmevel.core

import android.app.Activity
import android.content.Context

inline fun <R> withCurrentActivity(block: Activity.() -> R): R {
    return ContextHolder.currentActivity().block()
}

inline fun <R> withAndroidContext(block: Context.() -> R): R {
    return ContextHolder.context.block()
}
