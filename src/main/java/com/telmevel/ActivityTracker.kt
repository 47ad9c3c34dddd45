package com.telmevel

import android.app.Activity
import arrow.core.Option
import com.telmevel.core.ContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's live activities; the one created last is the current activity.
 */
class ActivityTracker : ScopedState {
    private val activities = CopyOnWriteArrayList<Activity>()

    fun track(activity: Activity) {
        activities += activity
        ContextHolder.setCurrentActivity(Option(activity))
    }

    fun release(activity: Activity) {
        activities -= activity
        ContextHolder.setCurrentActivity(Option.fromNullable(activities.lastOrNull()))
    }
}
