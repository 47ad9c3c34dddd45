package com.telmevel

import android.content.Context
import com.telmevel.core.app.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user has accepted the disclaimer; the choice is kept in the app's preferences.
 */
object DisclaimerManager {
    private const val PREFERENCES = "disclaimer"
    private const val KEY_ACCEPTED = "accepted"

    private val mutableAccepted = MutableStateFlow<Boolean?>(null)

    /**
     * Null until [load] has read the stored choice.
     */
    val accepted: StateFlow<Boolean?>
        get() = mutableAccepted

    fun load(context: Context) {
        mutableAccepted.value = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false)
    }

    fun accept(app: App) {
        app.application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_ACCEPTED, true).apply()
        mutableAccepted.value = true
    }
}
