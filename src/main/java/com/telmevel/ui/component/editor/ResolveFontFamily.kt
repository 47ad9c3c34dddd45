/*
 * Maps the editor font setting to the Compose FontFamily used for rendering.
 */
package com.telmevel.ui.component.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

import com.telmevel.core.settings.EditorFontFamily
import com.telmevel.ui.theme.jetBrainsMonoFontFamily
import com.telmevel.ui.theme.lilexFontFamily

@Composable
fun EditorFontFamily.resolveFontFamily(): FontFamily = when (this) {
    // This when has no else branch, so it compiles only if these cases cover every
    // EditorFontFamily value.
    EditorFontFamily.KlyxMono -> lilexFontFamily
    EditorFontFamily.JetBrainsMono -> jetBrainsMonoFontFamily
}
