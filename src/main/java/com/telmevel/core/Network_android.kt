/*
 * A connectivity check for a Context, and one lazily built CIO HTTP client shared by its callers.
 */
package com.telmevel.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout

val Context.isInternetAvailable: Boolean
    get() {
        // No connectivity service, no active network or no capabilities each count as offline;
        // only the internet capability is tested.
        val manager = getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

val httpClient: HttpClient by lazy {
    HttpClient(CIO) {
        install(HttpTimeout)
    }
}
