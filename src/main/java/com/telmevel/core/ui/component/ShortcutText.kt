/*
 * Shows a key shortcut's toString() as dimmed monospace text, styled by the caller or by the
 * ambient text style.
 */
package com.telmevel.core.ui.component

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telmevel.core.cmd.key.KeyShortcut

@Composable
fun ShortcutText(
    shortcut: KeyShortcut,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current
) {
    // The explicit weight and font family override any set in style, and alpha 0.8f is appended
    // after the caller's modifier chain.
    Text(
        shortcut.toString(),
        modifier = modifier.alpha(0.8f),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Monospace,
        style = style
    )
}
