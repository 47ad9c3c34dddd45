/*
 * Defines the composable content for each route, which the navigation display shows for the
 * current route, plus MainScreen, which hosts that display. Only the extension edit-or-view
 * content reads its route argument; the others ignore it. MainScreen fills the window with the
 * theme background and runs the display inside NavigationScope. On top of the display it adds a
 * permission dialog driven by the view model's appState, a disclaimer dialog driven by
 * DisclaimerManager.accepted, and the notification overlay. A LaunchedEffect also subscribes to
 * terminal notification taps on EventBus.
 */
package com.telmevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telmevel.core.event.EventBus
import com.telmevel.core.notification.ui.NotificationOverlay
import com.telmevel.core.platform.Os
import com.telmevel.core.platform.currentOs
import com.telmevel.core.platform.currentPlatform
import com.telmevel.di.LocalKlyxViewModel
import com.telmevel.test.TestScreen
import com.telmevel.ui.DisclaimerDialog
import com.telmevel.ui.component.PermissionDialog
import com.telmevel.ui.component.editor.EditorScreen
import com.telmevel.ui.event.TerminalNotificationTapEvent
import com.telmevel.ui.page.SettingsPage
import com.telmevel.ui.page.extension.EditExtensionPage
import com.telmevel.ui.page.extension.ExtensionPage
import com.telmevel.ui.page.main.MainPage
import com.telmevel.ui.page.settings.about.AboutPage
import com.telmevel.ui.page.settings.appearance.AppearancePreferences
import com.telmevel.ui.page.settings.appearance.DarkThemePreferences
import com.telmevel.ui.page.settings.editor.EditorPreferences
import com.telmevel.ui.page.settings.general.GeneralPreferences
import com.telmevel.ui.page.settings.terminal.TerminalSettingsPage
import com.telmevel.ui.page.terminal.TerminalPage
import unnamed.EditorRoute

internal val mainRouteContent: @Composable (route: Route.Main) -> Unit = {
    MainPage(Modifier.fillMaxSize())
}

// The terminal is only available on Android; other platforms show a notice instead.
internal val terminalContent: @Composable () -> Unit = {
    if (currentOs() == Os.Android) {
        TerminalPage(Modifier.fillMaxSize())
    } else {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Any non-Android OS lands here, and currentPlatform() is interpolated into the
            // centered message.
            Text("Terminal not supported on ${currentPlatform()} platform")
        }
    }
}

/**
 * Surface supplies Material surface and content colors behind terminalContent, so both the
 * terminal page and the unsupported notice sit on it.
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
 * The route's filePath and edit flag are passed straight to EditExtensionPage.
 */
internal val editExtensionRouteContent: @Composable (route: Route.EditOrViewExtension) -> Unit =
    {
        EditExtensionPage(it.filePath, it.edit, Modifier.fillMaxSize())
    }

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

/**
 * The routes only the other Kotlin version names: its terminal settings and extensions pages, which
 * move through the app's navigation.
 */
internal val terminalSettingsRouteContent: @Composable (route: Route.TerminalSettings) -> Unit = {
    NavigationScope {
        // The NavigationScope receiver is passed as scope so the settings page can drive
        // navigation itself.
        TerminalSettingsPage(
            scope = this,
            modifier = Modifier.fillMaxSize()
        )
    }
}

internal val extensionRouteContent: @Composable (route: Route.Extension) -> Unit = {
    NavigationScope {
        // As with terminal settings, the page gets the NavigationScope receiver so it can
        // navigate.
        ExtensionPage(this, Modifier.fillMaxSize())
    }
}

/**
 * MainActivity's editor route shows the editor area on its own.
 */
internal val editorRouteContent: @Composable (route: EditorRoute) -> Unit = {
    EditorScreen(Modifier.fillMaxSize())
}

@Composable
fun MainScreen() {
    // A KlyxViewModel must be provided through this composition local above MainScreen.
    val viewModel = LocalKlyxViewModel.current
    // Lifecycle-aware collection pauses while the screen is below the started state, and each new
    // appState recomposes the dialogs below.
    val appState by viewModel.appState.collectAsStateWithLifecycle()

    // Children are composed in order, so NotificationOverlay, placed last, is drawn over the
    // navigation display.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        NavigationScope {
            // React to tap on terminal notification — open terminal tab
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once when MainScreen enters composition and is
                // cancelled when it leaves, so recomposition does not re-subscribe.
                EventBus.INSTANCE.subscribe<TerminalNotificationTapEvent> {
                    // A tap while the terminal is already the top-level route does nothing.
                    if (navigator.currentTopLevelRoute != Route.Terminal) {
                        navigator.navigateTo(Route.Terminal)
                    }
                }
            }

            // The pages of the routes are those MainActivity registers (the contents above); its
            // back stack and transitions drive the display.
            Display()
        }

        // Dismissal is left to the view model; the dialog stays while
        // appState.showPermissionDialog remains true.
        if (appState.showPermissionDialog) {
            PermissionDialog(
                onDismissRequest = { viewModel.dismissPermissionDialog() },
                onRequestPermission = { requestFileAccessPermission() }
            )
        }

        // Show disclaimer until the user accepts it
        val accepted by DisclaimerManager.accepted.collectAsState()
        // Comparing with false keeps the dialog hidden when accepted is null or true; only an
        // explicit false shows it.
        if (accepted == false) {
            DisclaimerDialog(onAccept = DisclaimerManager::accept)
        }

        // The overlay is composed last so notifications stay above the pages within the Box.
        NotificationOverlay()
    }
}
