/*
 * Renders the look-and-feel settings list. It has a theme row that opens a theme selector dialog,
 * a dynamic-color switch written straight to SettingsManager, and a dark-theme row that navigates
 * to its own settings route. Every description and the switch state are read from
 * LocalAppSettings, so an update to the provided settings recomposes the page.
 * AppearanceSettingsPage just forwards to AppearancePreferences.
 */
package com.telmevel.ui.page.settings.appearance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.SettingsRoute
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.theme.Appearance
import com.telmevel.core.theme.ThemeManager
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.contrast
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.dark_theme
import com.telmevel.resources.dynamic_color
import com.telmevel.resources.dynamic_color_desc
import com.telmevel.resources.follow_system
import com.telmevel.resources.look_and_feel
import com.telmevel.resources.off
import com.telmevel.resources.on
import com.telmevel.ui.component.ThemeSelector
import compose.icons.TablerIcons
import compose.icons.tablericons.Palette
import org.jetbrains.compose.resources.stringResource

@Composable
fun AppearancePreferences() {
    val navigator = localNavigator.current
    // The scroll behavior is hooked into the Scaffold through nestedScroll, so scrolling the list
    // collapses the large top bar until it exits.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // One settings snapshot per composition is used for every row on this page.
    val appSettings = LocalAppSettings.current
    // This flag is neither saved nor passed down. It is set by the theme row and read after the
    // Scaffold to show the selector.
    val showThemeSelector = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = stringResource(Res.string.look_and_feel)) },
                navigationIcon = { BackButton(navigator::navigateBack) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                item {
                    // When no theme is saved, the description falls back to the name of the first
                    // available theme; first() requires availableThemes to be non-empty.
                    PreferenceItem(
                        title = "Theme",
                        description = appSettings.theme ?: ThemeManager.availableThemes.first().name,
                        icon = TablerIcons.Palette,
                        onClick = { showThemeSelector.value = true }
                    )
                }
                item {
                    // The switch state comes from appSettings, so it changes only when the
                    // provided settings change. The click writes a copy of this composition's
                    // settings with only dynamicColor replaced.
                    PreferenceSwitch(
                        title = stringResource(Res.string.dynamic_color),
                        description = stringResource(Res.string.dynamic_color_desc),
                        icon = TablerIcons.Palette,
                        isChecked = appSettings.dynamicColor,
                        onClick = { checked ->
                            SettingsManager.updateSettings { appSettings.copy(dynamicColor = checked) }
                        }
                    )
                }
                item {
                    // The dark-theme value is only displayed here. Changing it happens on the
                    // DarkTheme route.
                    PreferenceItem(
                        title = stringResource(Res.string.dark_theme),
                        description = stringResource(
                            when (appSettings.appearance) {
                                // The when covers all three Appearance values and has no else, so
                                // adding a value to Appearance requires a label here before the
                                // code compiles.
                                Appearance.System -> Res.string.follow_system
                                // Dark is shown as on and Light as off, because the row's title is
                                // the dark-theme label.
                                Appearance.Dark -> Res.string.on
                                Appearance.Light -> Res.string.off
                            }
                        ),
                        icon = Icons.contrast,
                        onClick = { navigator.navigateTo(SettingsRoute.DarkTheme) }
                    )
                }
            }
        }
    )

    // The selector is drawn outside the Scaffold. Dismissing it clears the flag, so the dialog
    // leaves the composition.
    if (showThemeSelector.value) {
        ThemeSelector(onDismissRequest = { showThemeSelector.value = false })
    }
}

/**
 * The name the second route table uses for the same page.
 */
@Composable
fun AppearanceSettingsPage() = AppearancePreferences()
