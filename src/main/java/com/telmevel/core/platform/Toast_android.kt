/*
 * Shows an Android toast of the chosen length, mapping ToastDuration to Toast's constants and
 * using ContextHolder.currentActivity() as the context.
 */
package com.telmevel.core.platform

import android.widget.Toast
import com.telmevel.core.ContextHolder

fun Platform.showToast(
    message: String,
    duration: ToastDuration = ToastDuration.Short
) {
    val toastDuration = when (duration) {
        ToastDuration.Short -> Toast.LENGTH_SHORT
        ToastDuration.Long -> Toast.LENGTH_LONG
    }

    Toast.makeText(ContextHolder.currentActivity(), message, toastDuration).show()
}
