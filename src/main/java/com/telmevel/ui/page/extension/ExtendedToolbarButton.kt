package com.telmevel.ui.page.extension

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** A labelled button with an icon for the graph editor's bottom bar. */
@Composable
fun ExtendedToolbarButton(text: String, icon: ImageVector, onClick: () -> Unit) {
    ExtendedFloatingActionButton(
        text = { Text(text) },
        icon = { Icon(icon, null) },
        onClick = onClick
    )
}
