package com.telmevel

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.telmevel.core.event.EventBus
import com.telmevel.core.notification.ui.NotificationOverlay
import com.telmevel.di.LocalKlyxViewModel
import com.telmevel.ui.DisclaimerDialog
import com.telmevel.ui.component.PermissionDialog
import com.telmevel.ui.event.TerminalNotificationTapEvent
import com.telmevel.ui.page.extension.ExtensionPage
import com.telmevel.ui.page.settings.terminal.TerminalSettingsPage

@Composable
fun MainScreen() {
    val viewModel = LocalKlyxViewModel.current
    // Collection pauses while the lifecycle is below STARTED.
    val appState by viewModel.appState.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        NavigationScope {
            // React to tap on terminal notification — open terminal tab
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this subscription is made once while this scope stays
                // composed, not on every recomposition.
                EventBus.INSTANCE.subscribe<TerminalNotificationTapEvent> {
                    // Skips navigation when Terminal is already the current top-level route, so
                    // repeated taps don't navigate again.
                    if (navigator.currentTopLevelRoute != Route.Terminal) {
                        navigator.navigateTo(Route.Terminal)
                    }
                }
            }

            val entryProvider = entryProvider<NavKey> {
                entry<Route.Main> { MainSection() }
                entry<Route.Terminal> {
                    TerminalSection(
                        route = it
                    )
                }
                entry<Route.Settings> { SettingsPage() }
                entry<Route.TerminalSettings> {
                    TerminalSettingsPage(
                        scope = this@NavigationScope,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                entry<Route.Test> { TestPage() }
                entry<Route.Extension> {
                    ExtensionPage(this@NavigationScope, Modifier.fillMaxSize())
                }
                // The extension to show travels inside the route key itself.
                entry<Route.EditOrViewExtension> { route ->
                    EditOrViewExtensionContent(entry = route.extension)
                }

                settingsScreenEntries()
            }

            // Forward moves slide the new screen in from the right edge (offset +width) while the
            // old one leaves to the left (-width). Back and predictive back reverse both
            // directions. All transitions last 500 ms.
            NavDisplay(
                entries = navigationState.toEntries(entryProvider),
                modifier = Modifier.align(Alignment.Center),
                transitionSpec = {
                    slideInHorizontally(tween(500)) { it } togetherWith
                            slideOutHorizontally(tween(500)) { -it }
                },
                popTransitionSpec = {
                    slideInHorizontally(tween(500)) { -it } togetherWith
                            slideOutHorizontally(tween(500)) { it }
                },
                predictivePopTransitionSpec = {
                    slideInHorizontally(tween(500)) { -it } togetherWith
                            slideOutHorizontally(tween(500)) { it }
                },
                onBack = { navigator.navigateBack() }
            )
        }

        if (appState.showPermissionDialog) {
            PermissionDialog(
                onDismiss = { viewModel.dismissPermissionDialog() },
                requestPermission = { requestFileAccessPermission() }
            )
        }

        // Show disclaimer until the user accepts it
        val accepted by DisclaimerManager.accepted.collectAsState()
        // Only an explicit false shows the dialog, so a null value, if the flow emits one, keeps
        // it hidden rather than flashing it before the stored choice is known.
        if (accepted == false) {
            DisclaimerDialog(onAccept = DisclaimerManager::accept)
        }

        // Later children of the Box draw over earlier ones, so notifications sit above the
        // navigation content.
        NotificationOverlay()
    }
}

// Entries for the individual settings screens
private fun EntryProviderScope<NavKey>.settingsScreenEntries() {
    entry<SettingsRoute.General> { GeneralSettingsPage() }
    entry<SettingsRoute.Appearance> { AppearanceSettingsPage() }
    entry<SettingsRoute.DarkTheme> { DarkThemeSettingsPage() }
    entry<SettingsRoute.Editor> { EditorSettingsPage() }
    entry<SettingsRoute.About> { AboutPage() }
}
