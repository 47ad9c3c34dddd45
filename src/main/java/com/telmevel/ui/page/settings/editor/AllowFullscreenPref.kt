/*
 * Shows a switch for the allowFullscreen flag of an EditorSettings inside a lazy list item, with
 * the checked state read from the settings the class was built with.
 */
package com.telmevel.ui.page.settings.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.ui.component.PreferenceSwitch
import com.telmevel.icons.Icons
import com.telmevel.icons.fullscreen

class AllowFullscreenPref(
    private val settings: EditorSettings
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        PreferenceSwitch(
            title = "Allow fullscreen",
            description = "Disable if you don't want the editor to go fullscreen on devices with smaller screen size.\nDefault is disabled.",
            icon = Icons.fullscreen,
            isChecked = settings.allowFullscreen,
            onClick = remember(settings) {
                // remember keyed on settings builds this handler once and reuses it on
                // recomposition until a different EditorSettings instance is passed in.
                AllowFullscreenChanged(settings)
            }
        )
    }
}
