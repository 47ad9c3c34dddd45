/*
 * Shows a popup for picking the app theme: the user types a query, and the themes from
 * ThemeManager whose names contain it are listed. The query text drives the filter, and each
 * visible row shows its first match in the primary color. Tapping a row passes
 * SettingsManager.updateSettings a lambda that returns a copy of the current LocalAppSettings
 * value with the theme set to that row's name. The row whose name equals the current settings
 * theme gets a highlighted background. A back press or a click outside calls onDismissRequest.
 */
package com.telmevel.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.telmevel.core.settings.LocalAppSettings
import com.telmevel.core.settings.SettingsManager
import com.telmevel.core.theme.ThemeManager
import com.telmevel.ui.theme.defaultKlyxShape

@Composable
internal fun ThemeSelector(onDismissRequest: () -> Unit, modifier: Modifier = Modifier) {
    val themes = ThemeManager.availableThemes
    // The click handlers below copy this snapshot of the settings, so every other field is written
    // back as this composable last saw it.
    val settings = LocalAppSettings.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this effect runs once when the selector enters composition, so typing and
    // recomposition do not request focus again.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The popup must be focusable for the text field inside it to receive keyboard input.
    Popup(
        alignment = Alignment.TopCenter,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // The card takes 90% of the available width, and its height is held between 100 and 500
        // dp, so a long theme list scrolls inside the LazyColumn. imePadding keeps the card clear
        // of the on-screen keyboard.
        ElevatedCard(
            modifier = modifier
                .fillMaxWidth(0.90f)
                .wrapContentHeight()
                .imePadding()
                .heightIn(min = 100.dp, max = 500.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        ) {
            // The query is remembered inside the popup content, so it starts empty each time the
            // selector is opened again.
            var searchQuery by remember { mutableStateOf("") }
            TextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusable()
                    .focusRequester(focusRequester),
                placeholder = { Text(text = "Select or create a new theme") },
            )

            // The filter is recomputed only when the query changes, and matching ignores case. For
            // example, "dark" keeps "Dark Blue" and "Solarized Dark". An empty query matches every
            // name, because every string contains the empty string.
            val filteredThemes = remember(searchQuery) {
                themes.filter { it.name.contains(searchQuery, ignoreCase = true) }
            }

            if (filteredThemes.isNotEmpty()) {
                LazyColumn(modifier = Modifier.padding(3.dp)) {
                    items(filteredThemes.size, contentType = { null }) { index ->
                        val theme = filteredThemes[index]
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clip(shape = defaultKlyxShape)
                                .clickable(onClick = {
                                    SettingsManager.updateSettings {
                                        settings.copy(
                                            theme = theme.name,
                                        )
                                    }
                                })
                                .then(
                                    if (settings.theme == theme.name) {
                                        Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                                    } else Modifier
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Row(
                                modifier = Modifier.padding(5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = buildAnnotatedString {
                                        // Both strings are lowercased so that the match position
                                        // can be found regardless of case. The original name is
                                        // still used for display.
                                        val fullText = theme.name
                                        val searchText = searchQuery.lowercase()
                                        val lowerText = fullText.lowercase()
                                        // indexOf finds only the first occurrence. For "Dark Blue"
                                        // and the query "BL", the index is 5, so "Dark " is plain,
                                        // "Bl" is colored and "ue" is plain. An empty query gives
                                        // index 0 and an empty colored span, so the whole name is
                                        // shown unstyled.
                                        val startIndex = lowerText.indexOf(searchText)

                                        if (startIndex != -1) {
                                            // Append the text before the match
                                            append(fullText.take(startIndex))

                                            // Append the matched part with highlighted style
                                            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                                                // The span is cut from fullText, so the matched part
                                                // keeps the name's own casing rather than the
                                                // query's.
                                                append(fullText.substring(startIndex, startIndex + searchText.length))
                                            }

                                            // Append the rest of the text
                                            append(fullText.substring(startIndex + searchText.length))
                                        } else {
                                            // No match found, just append the text
                                            append(fullText)
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    }
                }
            } else {
                // Shown whenever no theme name contains the query, which includes the case where
                // no themes are available at all.
                Row(
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(text = "No themes available")
                }
            }
        }
    }
}
