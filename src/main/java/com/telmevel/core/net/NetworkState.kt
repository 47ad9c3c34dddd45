/*
 * Sealed connectivity model with exactly two states: connected or not connected.
 */
package com.telmevel.core.net

sealed class NetworkState {
    data object Connected : NetworkState()
    data object NotConnected : NetworkState()
}
