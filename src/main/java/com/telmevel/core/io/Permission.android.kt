/*
 * Exposes whether storage permission is held as Compose state, checking once on first composition
 * and again each time the current lifecycle owner resumes, so a grant or revoke made while the
 * screen was in the background is picked up on return.
 */
package com.telmevel.core.io

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telmevel.core.hasStoragePermission

@Composable
fun rememberStoragePermissionState(): State<Boolean> {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current

    val permissionState = rememberSaveable { mutableStateOf(hasStoragePermission(context)) }

    // Keyed on the owner, so a different owner disposes the old observer and registers a new one.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Update the state when the lifecycle owner is resumed
                permissionState.value = hasStoragePermission(context)
            }
        }

        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    return permissionState
}
