/*
 * Shows the top-level settings screen: a scaffold with a large collapsing top bar and a lazy list
 * of entries, each navigating to a settings route through the local navigator. The top bar's
 * scroll behaviour is wired to the scaffold's nested scroll, so scrolling the list collapses the
 * bar. The list's content padding comes from the scaffold, so the entries start below the bar.
 */
package com.telmevel.ui.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.Route
import com.telmevel.SettingsRoute
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.icons.FormatSize
import com.telmevel.icons.Icons
import com.telmevel.icons.Info
import com.telmevel.icons.contrast
import com.telmevel.icons.terminal
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.about
import com.telmevel.resources.about_page
import com.telmevel.resources.display_settings
import com.telmevel.resources.editor_settings
import com.telmevel.resources.editor_settings_desc
import com.telmevel.resources.general_settings
import com.telmevel.resources.general_settings_desc
import com.telmevel.resources.look_and_feel
import com.telmevel.resources.settings
import compose.icons.TablerIcons
import compose.icons.tablericons.Code
import org.jetbrains.compose.resources.stringResource

/**
 * The settings root: one row per settings page, each opening its route.
 */
@Composable
fun SettingsPage() {
    val navigator = localNavigator.current
    // exitUntilCollapsed shrinks the large bar as the list scrolls up and grows it back only when
    // the list returns to its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = stringResource(Res.string.settings)) },
                navigationIcon = { BackButton(navigator::navigateBack) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                // Each entry is its own item, so the list composes rows lazily; the order here is
                // the order shown.
                item {
                    PreferenceItem(
                        title = stringResource(Res.string.general_settings),
                        description = stringResource(Res.string.general_settings_desc),
                        icon = Icons.FormatSize,
                        onClick = { navigator.navigateTo(SettingsRoute.General) }
                    )
                }
                item {
                    PreferenceItem(
                        title = stringResource(Res.string.look_and_feel),
                        description = stringResource(Res.string.display_settings),
                        icon = Icons.contrast,
                        onClick = { navigator.navigateTo(SettingsRoute.Appearance) }
                    )
                }
                item {
                    PreferenceItem(
                        title = stringResource(Res.string.editor_settings),
                        description = stringResource(Res.string.editor_settings_desc),
                        icon = TablerIcons.Code,
                        onClick = { navigator.navigateTo(SettingsRoute.Editor) }
                    )
                }
                // Unlike the other entries, this one has a literal title and no description, and
                // its route is a plain Route rather than a SettingsRoute.
                item {
                    PreferenceItem(
                        title = "Terminal",
                        icon = Icons.terminal,
                        onClick = { navigator.navigateTo(Route.TerminalSettings) }
                    )
                }
                item {
                    PreferenceItem(
                        title = stringResource(Res.string.about),
                        description = stringResource(Res.string.about_page),
                        icon = Icons.Info,
                        onClick = { navigator.navigateTo(SettingsRoute.About) }
                    )
                }
            }
        }
    )
}
