/*
 * Boolean shortcuts that report which NetworkState variant a value is.
 */
@file:JvmName("NetworkStateKt")

package com.telmevel.core.net

fun NetworkState.isConnected(): Boolean = this is NetworkState.Connected
fun NetworkState.isNotConnected(): Boolean = this is NetworkState.NotConnected
