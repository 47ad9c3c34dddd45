package com.telmevel.ui.page.settings.editor

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardTab
import com.telmevel.resources.Res
import com.telmevel.resources.tab_size
import org.jetbrains.compose.resources.stringResource

val tabSizeTitle = @Composable {
    Text(stringResource(Res.string.tab_size), textAlign = TextAlign.Center)
}

val tabSizeIcon = @Composable {
    // Null content description makes the icon decorative; accessibility services skip it, so its
    // meaning must come from nearby text.
    Icon(Icons.KeyboardTab, null)
}

val tabSizeValue = @Composable {
    Text("4")
}
