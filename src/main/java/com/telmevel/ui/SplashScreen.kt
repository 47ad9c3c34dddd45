/*
 * Fills the screen with a surface showing the app name, centred, in the theme's medium display
 * style.
 */
package com.telmevel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.resources.Res
import com.telmevel.resources.app_name
import org.jetbrains.compose.resources.stringResource

/**
 * Shown while the app loads what it keeps between runs.
 */
@Composable
fun SplashScreen() {
    Surface(Modifier.fillMaxSize()) {
        Box(contentAlignment = Alignment.Center) {
            // The name is read from the generated string resources rather than written as a
            // literal.
            Text(stringResource(Res.string.app_name), style = MaterialTheme.typography.displayMedium)
        }
    }
}
