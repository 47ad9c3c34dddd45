package com.telmevel.ui.page.settings.editor

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.icons.Icons
import com.telmevel.icons.Mouse

val mouseModeTitle = @Composable {
    Text("Mouse Mode", textAlign = TextAlign.Center)
}

val mouseModeIcon = @Composable {
    // Null content description marks the icon as decorative, so accessibility services skip it.
    Icon(Icons.Mouse, null)
}
