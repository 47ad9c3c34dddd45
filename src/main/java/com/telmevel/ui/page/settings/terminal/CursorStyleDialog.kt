/*
 * Shows a dialog that lists the cursor styles, each with a radio button and a small drawn preview.
 * Tapping a row or its radio writes that style into the settings through update with a copy that
 * changes only cursorStyle. The checked radio is the one equal to settings.cursorStyle as passed
 * in. The only button closes the dialog, so a choice takes effect when tapped and there is nothing
 * to confirm or cancel.
 */
package com.telmevel.ui.page.settings.terminal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SquareRounded
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.telmevel.core.settings.CursorStyle
import com.telmevel.core.settings.TerminalSettings
import com.telmevel.core.settings.update
import com.telmevel.core.ui.component.DismissButton

@Composable
fun CursorStyleDialog(
    settings: TerminalSettings,
    onDismissRequest: () -> Unit
) {
    // Both the outside-tap dismissal and the single button call onDismissRequest, so the caller
    // alone decides when the dialog goes away.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            DismissButton(onClick = onDismissRequest)
        },
        icon = { Icon(Icons.Outlined.SquareRounded, contentDescription = null) },
        title = { Text("Cursor Style") },
        text = {
            LazyColumn {
                stickyHeader {
                    val alignment = Alignment.CenterVertically
                    Row(verticalAlignment = alignment) { }
                }

                // Builds one row per declared CursorStyle entry, in declaration order.
                items(CursorStyle.entries) { style ->
                    val shape = MaterialTheme.shapes.small
                    // Clipping comes before clickable so that the touch ripple stays inside the
                    // small rounded shape.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape)
                            .clickable { settings.update { copy(cursorStyle = style) } },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The whole row and the radio run the same update, so either target
                        // selects the style.
                        RadioButton(
                            selected = (settings.cursorStyle == style),
                            onClick = { settings.update { copy(cursorStyle = style) } }
                        )
                        Text(style.name)
                        // The weighted spacer takes up the free width and pushes the preview label
                        // and canvas to the row's end.
                        Spacer(Modifier.weight(1f))
                        Text("Preview: ", style = MaterialTheme.typography.labelSmall)

                        // The color scheme is read here because the Canvas draw lambda is not
                        // composable and cannot call MaterialTheme itself.
                        val colorScheme = MaterialTheme.colorScheme
                        Canvas(modifier = Modifier.size(24.dp)) {
                            // The width is a fixed 10dp, while the height is 88% of the 24dp
                            // canvas, about 21.1dp.
                            val width = 10.dp.toPx()
                            val height = size.height * 0.88f
                            val color = colorScheme.onSurface

                            when (style) {
                                CursorStyle.Block -> {
                                    drawRect(
                                        color = color,
                                        size = Size(width, height)
                                    )
                                }

                                // Fills the bottom quarter of the cursor height: with a height of
                                // about 21.1dp, the fill starts near 15.8dp and is about 5.3dp
                                // thick.
                                CursorStyle.Underline -> {
                                    drawRect(
                                        color = color,
                                        topLeft = Offset(0f, height - height / 4f),
                                        size = Size(width, height / 4f)
                                    )
                                }

                                // A thin bar, a quarter of the cursor width (2.5dp), starting at
                                // half the width (5dp) and running the full height.
                                CursorStyle.Bar -> {
                                    drawRect(
                                        color = color,
                                        topLeft = Offset(width / 2f, 0f),
                                        size = Size(width / 4f, height),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
