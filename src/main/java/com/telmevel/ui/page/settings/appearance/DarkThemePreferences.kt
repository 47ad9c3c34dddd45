/*
 * Builds the dark theme settings screen, with three single-choice rows for the appearance mode and
 * a high-contrast switch inside a collapsing top-bar scaffold. The current settings come from
 * composition locals. Each click writes back through SettingsManager.updateSettings, passing a
 * copy of those settings with one field changed. The contrast switch depends on the resolved dark
 * mode from localIsDarkMode rather than on the stored appearance.
 */
package com.telmevel.ui.page.settings.appearance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.settings.localAppSettings
import com.telmevel.core.theme.Appearance
import com.telmevel.core.theme.Contrast
import com.telmevel.core.theme.localContrast
import com.telmevel.core.theme.localIsDarkMode
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.PreferenceSingleChoiceItem
import com.telmevel.core.ui.component.PreferenceSwitchVariant
import com.telmevel.icons.Icons
import com.telmevel.icons.contrast
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.follow_system
import com.telmevel.resources.high_contrast
import com.telmevel.resources.off
import com.telmevel.resources.on
import org.jetbrains.compose.resources.stringResource

@Composable
fun DarkThemePreferences() {
    val navigator = localNavigator.current
    // The scaffold's nestedScroll modifier passes list scroll events to this behavior, so the
    // large top bar collapses as the list scrolls up and expands again only at the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val appSettings = localAppSettings.current
    // Read separately from appSettings.appearance, so the contrast switch follows whatever dark
    // mode the locals resolve to, including under Appearance.System.
    val useDarkColors = localIsDarkMode.current
    val isHighContrast = localContrast.current == Contrast.High

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = "Dark theme") },
                navigationIcon = { BackButton(navigator::navigateBack) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(
                contentPadding = paddingValues,
            ) {
                // Selection is derived from appSettings.appearance on each recomposition, so
                // picking a row moves the highlight only after the settings update reaches
                // localAppSettings.
                item {
                    PreferenceSingleChoiceItem(
                        text = stringResource(Res.string.follow_system),
                        isSelected = appSettings.appearance == Appearance.System,
                        onClick = {
                            SettingsManager.updateSettings {
                                // The copy keeps every other field, such as contrast, from the
                                // appSettings captured in this composition and replaces only
                                // appearance.
                                appSettings.copy(appearance = Appearance.System)
                            }
                        },
                    )
                }
                item {
                    PreferenceSingleChoiceItem(
                        text = stringResource(Res.string.on),
                        isSelected = appSettings.appearance == Appearance.Dark,
                        onClick = {
                            SettingsManager.updateSettings {
                                appSettings.copy(appearance = Appearance.Dark)
                            }
                        },
                    )
                }
                item {
                    PreferenceSingleChoiceItem(
                        text = stringResource(Res.string.off),
                        isSelected = appSettings.appearance == Appearance.Light,
                        onClick = {
                            SettingsManager.updateSettings {
                                appSettings.copy(appearance = Appearance.Light)
                            }
                        },
                    )
                }
                // The divider separates the appearance choices above from the contrast switch
                // below.
                item { HorizontalDivider() }
                item {
                    // With light colors in use, the switch is disabled and shown unchecked even if
                    // Contrast.High is stored, and the stored value is kept. With dark colors and
                    // Contrast.High, it is shown checked.
                    PreferenceSwitchVariant(
                        title = stringResource(Res.string.high_contrast),
                        icon = Icons.contrast,
                        enabled = useDarkColors,
                        isChecked = isHighContrast && useDarkColors,
                        onClick = { value: Boolean ->
                            SettingsManager.updateSettings {
                                // Maps the switch state to the stored setting: true becomes
                                // Contrast.High and false becomes Contrast.Normal, leaving
                                // appearance unchanged.
                                appSettings.copy(contrast = if (value) Contrast.High else Contrast.Normal)
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * The name the second route table uses for the same page.
 */
@Composable
fun DarkThemeSettingsPage() = DarkThemePreferences()
