/*
 * Renders the general settings page: a collapsing large top bar over a lazy list, with a Compose
 * editor switch and a font scale entry. Two dialogs are shown after the Scaffold whenever their
 * local flag is true. Settings are read from LocalAppSettings at composition. The switch and the
 * confirm button write through SettingsManager.updateSettings with a copy of that value.
 */
package com.telmevel.ui.page.settings.general

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.ConfirmButton
import com.telmevel.core.ui.component.DismissButton
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.FormatSize
import com.telmevel.icons.Icons
import com.telmevel.icons.Warning
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.font_scale
import com.telmevel.resources.font_scale_desc
import org.jetbrains.compose.resources.stringResource

@Composable
fun GeneralPreferences() {
    val navigator = localNavigator.current
    // Linked to the Scaffold's nestedScroll below, so the large title collapses as the list
    // scrolls and stays collapsed until scrolled back.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val appSettings = LocalAppSettings.current
    // Plain remember, so an open dialog is closed again after recreation.
    val showFontScaleDialog = remember { mutableStateOf(false) }
    val showExperimentalDialog = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = generalSettingsTitle,
                navigationIcon = { BackButton(navigator::navigateBack) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                // applicationSubtitle and uiSubtitle are passed as item content, splitting the
                // list into two groups.
                item(content = applicationSubtitle)
                item {
                    // Turning the Compose editor on asks first; turning it off does not.
                    PreferenceSwitch(
                        title = "Compose editor",
                        description = "Use the experimental editor written in Compose",
                        icon = Icons.Warning,
                        isChecked = appSettings.useComposeEditor,
                        onClick = { checked ->
                            if (checked) {
                                showExperimentalDialog.value = true
                            } else {
                                // The lambda ignores its argument and copies appSettings as read
                                // at this composition, so it keeps that snapshot's other fields.
                                SettingsManager.updateSettings { appSettings.copy(useComposeEditor = false) }
                            }
                        }
                    )
                }
                item(content = uiSubtitle)
                item {
                    PreferenceItem(
                        title = stringResource(Res.string.font_scale),
                        description = stringResource(Res.string.font_scale_desc),
                        icon = Icons.FormatSize,
                        onClick = { showFontScaleDialog.value = true }
                    )
                }
            }
        }
    )

    if (showFontScaleDialog.value) {
        // FontScaleDialog gets the dismiss callback that clears the flag, which removes the dialog
        // from composition.
        FontScaleDialog(appSettings) { showFontScaleDialog.value = false }
    }

    // Reached only by switching the Compose editor on, and the setting stays false until Confirm.
    if (showExperimentalDialog.value) {
        AlertDialog(
            onDismissRequest = { showExperimentalDialog.value = false },
            confirmButton = {
                ConfirmButton {
                    // Written before the flag is cleared. Like the off branch, it copies the
                    // composition's appSettings.
                    SettingsManager.updateSettings { appSettings.copy(useComposeEditor = true) }
                    showExperimentalDialog.value = false
                }
            },
            dismissButton = { DismissButton { showExperimentalDialog.value = false } },
            icon = warningIcon,
            title = experimentalFeatureText,
            text = composeEditorWarningText,
        )
    }
}

/**
 * The name the second route table uses for the same page.
 */
@Composable
fun GeneralSettingsPage() = GeneralPreferences()
