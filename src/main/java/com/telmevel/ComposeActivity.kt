/*
 * Runs a Compose window. onCreate registers the activity with the tracker and builds the
 * composition, and onDestroy unregisters it. The size class, the compact flag and the view model
 * are provided outside the platform provider and the theme, so the subclass's invoke sees all of
 * them.
 */
package com.telmevel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.window.core.layout.WindowSizeClass
import com.telmevel.core.PlatformLocalProvider
import com.telmevel.core.app.App
import com.telmevel.core.app.globalOf
import com.telmevel.di.LocalKlyxViewModel
import com.telmevel.ui.theme.ProvideKlyxTheme
import org.koin.androidx.compose.koinViewModel
import unnamed.LocalCompactKey

/**
 * An activity whose window is one composable: the app's theme root (settings, colours) and the
 * window's size class around the subclass's content. The application's activity tracker knows it while it lives.
 */
abstract class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Tracking makes this the current activity in ContextHolder, and
        // requestFileAccessPermission reads that activity.
        globalOf<App>().container.get<ActivityTracker>().track(this)
        setContent {
            val configuration = LocalConfiguration.current
            val windowSizeClass = WindowSizeClass(configuration.screenWidthDp, configuration.screenHeightDp)
            // Compact is true when the width is below the medium breakpoint; other composables
            // read this flag through LocalCompactKey.
            CompositionLocalProvider(
                LocalWindowSizeClass provides windowSizeClass,
                LocalCompactKey.local provides !windowSizeClass.isWidthAtLeastMediumOrExpanded(),
                LocalKlyxViewModel provides koinViewModel(),
            ) {
                PlatformLocalProvider {
                    ProvideKlyxTheme {
                        invoke(Modifier)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releasing it before super.onDestroy makes the most recently tracked remaining activity
        // current again, or none if this was the last one.
        globalOf<App>().container.get<ActivityTracker>().release(this)
        super.onDestroy()
    }

    @Composable
    abstract operator fun invoke(modifier: Modifier)
}
