/*
 * Shows MainScreen once ready is true and SplashScreen until then.
 */
package com.telmevel

import androidx.compose.runtime.Composable
import com.telmevel.ui.SplashScreen

internal val initContent: @Composable (ready: Boolean) -> Unit = { ready ->
    if (ready) {
        MainScreen()
    } else {
        SplashScreen()
    }
}
