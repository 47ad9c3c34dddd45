/*
 * Android is the only Os value, and currentOs always returns it.
 */
package com.telmevel.core.platform

enum class Os {
    Android,
}

fun currentOs(): Os = Os.Android
