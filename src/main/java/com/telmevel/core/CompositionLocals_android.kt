/*
 * Gives Compose Android-specific values: LocalBuildVariant set from whether the app is debuggable,
 * and color schemes that follow the system's dynamic colors where the platform supports them.
 */
package com.telmevel.core

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.blankj.utilcode.util.AppUtils

@Composable
fun PlatformLocalProvider(content: @Composable () -> Unit) {
    val buildVariant = if (AppUtils.isAppDebug()) BuildVariant.Debug else BuildVariant.Release
    CompositionLocalProvider(
        LocalBuildVariant provides buildVariant,
        content = content
    )
}

@Composable
fun dynamicDarkColorScheme(): ColorScheme {
    // Dynamic color needs API 31; older versions get the default Material 3 dark scheme.
    return if (Build.VERSION.SDK_INT >= 31) {
        // Fully qualified so it calls the library function, not this same-named wrapper, which
        // would call itself forever.
        androidx.compose.material3.dynamicDarkColorScheme(LocalContext.current)
    } else {
        darkColorScheme()
    }
}

@Composable
fun dynamicLightColorScheme(): ColorScheme {
    return if (Build.VERSION.SDK_INT >= 31) {
        androidx.compose.material3.dynamicLightColorScheme(LocalContext.current)
    } else {
        lightColorScheme()
    }
}
