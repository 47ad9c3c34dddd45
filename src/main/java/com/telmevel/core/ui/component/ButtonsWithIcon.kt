/*
 * Three buttons that pair a text with an icon. The filled and outlined ones put the icon first and
 * use Material's sizes for an icon button. The chip puts its icon after the label, with tighter
 * padding and a smaller icon.
 */
package com.telmevel.core.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun FilledButtonWithIcon(
    text: String,
    onClick: () -> Unit,
    leadingIcon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // Uses the content padding Material gives buttons with a leading icon instead of the plain
    // button padding.
    Button(onClick = onClick, modifier = modifier, contentPadding = ButtonDefaults.ButtonWithIconContentPadding) {
        // The icon has no description; the text beside it names the action.
        Icon(leadingIcon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        Text(text)
    }
}

@Composable
fun OutlinedButtonWithIcon(
    text: String,
    onClick: () -> Unit,
    leadingIcon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // Same content as FilledButtonWithIcon, only outlined, so a layout change to one should also
    // be made in the other.
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = ButtonDefaults.ButtonWithIconContentPadding) {
        Icon(leadingIcon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        Text(text)
    }
}

/**
 * A small outlined button with its label first and the icon after it, as in a row of links.
 */
@Composable
fun OutlinedButtonChip(
    label: String,
    trailingIcon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 12 by 4 dp padding is smaller than the default, which keeps the chip small in a row.
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)) {
        Text(label)
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        // 16 dp instead of ButtonDefaults.IconSize keeps the trailing icon in scale with the
        // smaller chip.
        Icon(trailingIcon, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
