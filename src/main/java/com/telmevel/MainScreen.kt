package com.telmevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.core.platform.Os
import com.telmevel.core.platform.currentOs
import com.telmevel.core.platform.currentPlatform
import com.telmevel.test.TestScreen
import com.telmevel.ui.page.SettingsPage
import com.telmevel.ui.page.extension.EditExtensionPage
import com.telmevel.ui.page.main.MainPage
import com.telmevel.ui.page.settings.about.AboutPage
import com.telmevel.ui.page.settings.appearance.AppearancePreferences
import com.telmevel.ui.page.settings.appearance.DarkThemePreferences
import com.telmevel.ui.page.settings.editor.EditorPreferences
import com.telmevel.ui.page.settings.general.GeneralPreferences
import com.telmevel.ui.page.terminal.TerminalPage

/**
 * The route argument is ignored, so every Route.Main shows the same full-size MainPage.
 */
internal val mainRouteContent: @Composable (route: Route.Main) -> Unit = {
    MainPage(Modifier.fillMaxSize())
}

// The terminal is only available on Android; other platforms show a notice instead.
internal val terminalContent: @Composable () -> Unit = {
    if (currentOs() == Os.Android) {
        TerminalPage(Modifier.fillMaxSize())
    } else {
        // Centres the notice in the space the terminal would have filled.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("Terminal not supported on ${currentPlatform()} platform")
        }
    }
}

/**
 * Surface gives the terminal, or the unsupported-platform notice, the theme's surface colour as
 * its background.
 */
internal val terminalRouteContent: @Composable (route: Route.Terminal) -> Unit = {
    Surface(content = terminalContent)
}

internal val settingsRouteContent: @Composable (route: Route.Settings) -> Unit = {
    SettingsPage()
}

internal val testRouteContent: @Composable (route: Route.Test) -> Unit = {
    TestScreen()
}

/**
 * Only the route's filePath and edit flag reach the page; edit chooses between editing and viewing
 * the extension.
 */
internal val editExtensionRouteContent: @Composable (route: Route.EditOrViewExtension) -> Unit =
    {
        EditExtensionPage(it.filePath, it.edit, Modifier.fillMaxSize())
    }

/**
 * Each settings route maps to one preferences screen; none of these reads anything from its route
 * object.
 */
internal val generalSettingsContent: @Composable (route: SettingsRoute.General) -> Unit = {
    GeneralPreferences()
}

internal val appearanceSettingsContent: @Composable (route: SettingsRoute.Appearance) -> Unit = {
    AppearancePreferences()
}

internal val darkThemeSettingsContent: @Composable (route: SettingsRoute.DarkTheme) -> Unit = {
    DarkThemePreferences()
}

internal val editorSettingsContent: @Composable (route: SettingsRoute.Editor) -> Unit = {
    EditorPreferences()
}

internal val aboutSettingsContent: @Composable (route: SettingsRoute.About) -> Unit = {
    AboutPage()
}
