/*
 * Exposes connectivity to Compose as a State by mapping the context's internet-availability flag
 * onto a NetworkState variant.
 */
package com.telmevel.core.net

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

import com.telmevel.core.isInternetAvailable

@Composable
fun rememberNetworkState(): State<NetworkState> {
    val context = LocalContext.current
    val isInternetAvailable = context.isInternetAvailable

    // The check runs in the composable body, so the State value changes only when this function
    // recomposes.
    return rememberUpdatedState(
        if (isInternetAvailable) NetworkState.Connected
        else NetworkState.NotConnected
    )
}
