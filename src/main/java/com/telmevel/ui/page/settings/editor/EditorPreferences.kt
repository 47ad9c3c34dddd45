/*
 * Builds the editor settings page: a scrolling list of preference rows under two subtitles, plus a
 * set of dialogs, each tied to one boolean flag. Rows that pick a number or an option receive a
 * flag, and their dialog appears once that flag turns true. The private Show helper draws a dialog
 * only while its flag is true, and passes a dismiss callback that sets the flag back to false.
 * Other rows receive the editor settings directly. All values are read from
 * LocalAppSettings.current.editor on each composition.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.ui.component.BackButton
import com.telmevel.core.ui.component.PreferenceItem
import com.telmevel.core.ui.component.PreferenceSubtitle
import com.telmevel.icons.FormatSize
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardTab
import com.telmevel.localNavigator
import com.telmevel.resources.Res
import com.telmevel.resources.additional_settings
import com.telmevel.resources.common
import com.telmevel.resources.editor_settings
import com.telmevel.resources.font_family
import com.telmevel.resources.font_family_name
import com.telmevel.resources.font_size
import com.telmevel.resources.tab_size
import compose.icons.TablerIcons
import compose.icons.tablericons.Typography
import org.jetbrains.compose.resources.stringResource

@Composable
fun EditorPreferences() {
    val navigator = localNavigator.current
    // The scroll behavior is hooked into the Scaffold through nestedScroll, so scrolling the list
    // collapses the large top bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Only the editor part of the app settings is kept. Every row and dialog below reads this one
    // snapshot.
    val settings = LocalAppSettings.current.editor

    // There are ten independent flags, one for each Show call at the end of the page. They use
    // remember, not rememberSaveable, so an open dialog closes after a configuration change.
    val showFontFamilyDialog = remember { mutableStateOf(false) }
    val showFontSizeDialog = remember { mutableStateOf(false) }
    val showTabSizeDialog = remember { mutableStateOf(false) }
    val showIndicatorWaveLengthDialog = remember { mutableStateOf(false) }
    val showIndicatorWaveWidthDialog = remember { mutableStateOf(false) }
    val showIndicatorWaveAmplitudeDialog = remember { mutableStateOf(false) }
    val showScrollAnimationDurationDialog = remember { mutableStateOf(false) }
    val showFastScrollSensitivityDialog = remember { mutableStateOf(false) }
    val showMouseWheelScrollFactorDialog = remember { mutableStateOf(false) }
    val showMouseModeDialog = remember { mutableStateOf(false) }

    // The back handler is remembered with the navigator as its key, so the same NavigateBack
    // object is reused until the navigator changes.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = stringResource(Res.string.editor_settings)) },
                navigationIcon = { BackButton(remember(navigator) { NavigateBack(navigator) }) },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                item { PreferenceSubtitle(text = stringResource(Res.string.common)) }
                item {
                    // With useCustomFont set, the row shows the custom font path, or an empty name
                    // when no path is stored. Otherwise it shows the built-in family's name.
                    // Either value is inserted into the font_family_name string.
                    PreferenceItem(
                        title = stringResource(Res.string.font_family),
                        description = stringResource(
                            Res.string.font_family_name,
                            if (settings.useCustomFont) settings.customFontPath.orEmpty() else settings.fontFamily.name
                        ),
                        icon = TablerIcons.Typography,
                        onClick = remember(showFontFamilyDialog) { ShowFontFamilyDialog(showFontFamilyDialog) }
                    )
                }
                item {
                    // The size is shown with an sp suffix; for example, a fontSize of 14 reads
                    // 14sp. Each click handler is remembered with its flag as key, so the row
                    // receives the same handler object on every recomposition.
                    PreferenceItem(
                        title = stringResource(Res.string.font_size),
                        description = "${settings.fontSize}sp",
                        icon = Icons.FormatSize,
                        onClick = remember(showFontSizeDialog) { ShowFontSizeDialog(showFontSizeDialog) }
                    )
                }
                item {
                    // The tab size is shown as the bare number.
                    PreferenceItem(
                        title = stringResource(Res.string.tab_size),
                        description = settings.tabSize.toString(),
                        icon = Icons.KeyboardTab,
                        onClick = remember(showTabSizeDialog) { ShowTabSizeDialog(showTabSizeDialog) }
                    )
                }
                // These rows take the settings themselves and need no dialog flag from this page.
                item { AutoIndentPreference(settings) }
                item { SymbolPairAutoCompletionPreference(settings) }
                item { FormatOnPastePreference(settings) }
                item { DisableKeyboardSuggestionPreference(settings) }
                item { EnhanceHomeAndEndPreference(settings) }
                item { ShowVirtualKeysPreference(settings) }
                // Each call's result is used as the receiver of with, and invoke is then called on
                // it.
                item { with(AllowFullscreenPref(settings)) { invoke() } }
                item { with(SelectCompletionItemOnEnterPref(settings)) { invoke() } }
                item { with(UseIcuLibPref(settings)) { invoke() } }
                item { ReselectOnLongPressPref(settings) }

                item { PreferenceSubtitle(text = stringResource(Res.string.additional_settings)) }
                // Here the value each call returns is invoked directly with () to draw the row.
                item { HighlightMatchingDelimitersPref(settings)() }
                item { BoldMatchingDelimitersPref(settings)() }
                item { RoundTextBackgroundPref(settings)() }
                // The indicator wave rows receive only their dialog flag, not the settings. Their
                // values are shown and edited through the matching dialogs drawn below the
                // Scaffold.
                item { IndicatorWaveLengthPref(showIndicatorWaveLengthDialog)() }
                item { IndicatorWaveWidthPref(showIndicatorWaveWidthDialog)() }
                item { IndicatorWaveAmplitudePref(showIndicatorWaveAmplitudeDialog)() }
                item { FlingScrollPref(settings) }
                item { OverscrollPref(settings) }
                // The scroll tuning rows also take only their flag, while fling and overscroll
                // above them take the settings.
                item { ScrollAnimationDurationPref(showScrollAnimationDurationDialog) }
                item { FastScrollSensitivityPref(showFastScrollSensitivityDialog) }
                item { MouseWheelScrollFactorPref(showMouseWheelScrollFactorDialog) }
                // Mouse mode uses the flag pattern and, like the wave rows, is invoked as a value.
                item { MouseModePref(showMouseModeDialog)() }
            }
        }
    )

    // Each dialog reads the editor settings of this composition and closes by clearing its flag.
    Show(showFontFamilyDialog) { FontFamilyDialog(settings, it) }
    Show(showFontSizeDialog) { FontSizeDialog(settings, it) }
    Show(showTabSizeDialog) { TabSizeDialog(settings, it) }
    Show(showIndicatorWaveLengthDialog) { IndicatorWaveLengthDialog(settings, it) }
    Show(showIndicatorWaveWidthDialog) { IndicatorWaveWidthDialog(settings, it) }
    Show(showIndicatorWaveAmplitudeDialog) { IndicatorWaveAmplitudeDialog(settings, it) }
    Show(showScrollAnimationDurationDialog) { ScrollAnimationDurationDialog(settings, it) }
    Show(showFastScrollSensitivityDialog) { FastScrollSensitivityDialog(settings, it) }
    Show(showMouseWheelScrollFactorDialog) { MouseWheelScrollFactorDialog(settings, it) }
    Show(showMouseModeDialog) { MouseModeDialog(settings, it) }
}

/**
 * For example, tapping Font size sets showFontSizeDialog to true and FontSizeDialog appears. Its
 * dismiss callback sets the flag to false, so the next recomposition drops the dialog.
 */
@Composable
private fun Show(state: MutableState<Boolean>, dialog: @Composable (onDismissRequest: () -> Unit) -> Unit) {
    if (state.value) dialog { state.value = false }
}

/**
 * The name the second route table uses for the same page.
 */
@Composable
fun EditorSettingsPage() = EditorPreferences()
