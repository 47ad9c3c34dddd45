/*
 * Builds a text button whose content row pairs a medium-weight label with the shortcut's
 * toString() in monospace. Both texts use the theme's bodyMedium, and the shortcut is tinted
 * onSurfaceVariant. Clicks go to onClick, and the caller's modifier applies to the button itself.
 */
package com.telmevel.core.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telmevel.core.cmd.key.KeyShortcut

@Composable
fun TextButtonWithShortcut(
    text: String,
    shortcut: KeyShortcut,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = TextButton(
    onClick = onClick,
    shapes = ButtonDefaults.shapes(),
    modifier = modifier
) {
    // Top alignment keeps the first lines of both texts level if either one wraps.
    Row(verticalAlignment = Alignment.Top) {
        Text(text, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium))
        // A fixed 15dp gap separates the label from the shortcut, whatever the text lengths.
        Spacer(Modifier.width(15.dp))
        Text(
            shortcut.toString(),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}
