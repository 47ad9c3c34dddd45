/*
 * Holds the Koin-injected Context and an activity set by callers, for code that has no reference
 * of its own.
 */
package com.telmevel.core

import android.app.Activity
import android.content.Context
import arrow.core.None
import arrow.core.Option
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ContextHolder : KoinComponent {
    /**
     * Resolved lazily on first read, so Koin must be started before then.
     */
    val context: Context by inject()

    private var currentActivity: Option<Activity> = None

    fun setCurrentActivity(activity: Option<Activity>) {
        currentActivity = activity
    }

    fun currentActivityOrNull(): Activity? = currentActivity.getOrNull()

    fun currentActivity(): Activity {
        // Throws IllegalStateException when no activity is set.
        return checkNotNull(currentActivityOrNull()) { "No activity found" }
    }
}
