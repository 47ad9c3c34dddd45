/*
 * The build variant as composables see it; it is Release unless a provider says otherwise.
 */
package com.telmevel.core

import androidx.compose.runtime.staticCompositionLocalOf

enum class BuildVariant {
    Debug,
    Release,
}

val LocalBuildVariant = staticCompositionLocalOf { BuildVariant.Release }
