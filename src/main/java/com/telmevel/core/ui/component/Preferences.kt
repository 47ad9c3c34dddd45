/*
 * Setting rows built on Material 3 list items: plain clickable rows, rows with a switch, a
 * highlighted switch card, radio-choice rows and section subtitles. Each interactive row puts its
 * click, toggle or select handling on the whole row. The inner Switch or RadioButton gets a null
 * handler, so the control only shows the state and the row alone reports the change. Rows that
 * take enabled draw at 0.38 alpha when it is false and stop reacting to taps.
 */
package com.telmevel.core.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun PreferenceItem(
    title: String,
    description: String? = null,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // When description or icon is null, the slot lambda itself is null, so the list item leaves
    // out that slot rather than laying out an empty one.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = description?.let { { Text(it) } },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.38f),
    )
}

@Composable
fun PreferenceSwitch(
    title: String,
    description: String? = null,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    isChecked: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // The Switch only mirrors isChecked. A tap anywhere on the row goes through toggleable, which
    // calls onClick with the opposite value, for example false while the switch shows on.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = description?.let { { Text(it) } },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        trailingContent = { Switch(checked = isChecked, onCheckedChange = null, enabled = enabled) },
        modifier = Modifier
            .toggleable(value = isChecked, enabled = enabled, role = Role.Switch, onValueChange = onClick)
            .alpha(if (enabled) 1f else 0.38f),
    )
}

/**
 * A switch set apart on a filled, rounded container, for the main choice of a page.
 */
@Composable
fun PreferenceSwitchVariant(
    title: String,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    isChecked: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // Modifier order matters here. Padding comes first, so the clip and the touch area sit inside
    // the 16/8 dp margin, and clip comes before toggleable, so the press ripple stays inside the
    // 24 dp rounded shape.
    ListItem(
        headlineContent = { Text(title, style = MaterialTheme.typography.titleMedium) },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        trailingContent = { Switch(checked = isChecked, onCheckedChange = null, enabled = enabled) },
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(24.dp))
            .toggleable(value = isChecked, enabled = enabled, role = Role.Switch, onValueChange = onClick)
            .alpha(if (enabled) 1f else 0.38f),
    )
}

@Composable
fun PreferenceSingleChoiceItem(text: String, isSelected: Boolean, onClick: () -> Unit) {
    // The full-width row is the single click target, and the RadioButton only shows isSelected.
    // Tapping a row that is already selected still calls onClick.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = isSelected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        RadioButton(selected = isSelected, onClick = null, modifier = Modifier.padding(8.dp))
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun PreferenceSubtitle(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the fixed padding, so any space the caller adds lies
    // outside the 24 dp top gap.
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
    )
}
