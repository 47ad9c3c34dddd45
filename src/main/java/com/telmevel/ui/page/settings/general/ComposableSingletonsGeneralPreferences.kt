/*
 * Holds shared composable lambdas for the general settings page: a localized title, two section
 * subtitles and a warning icon with heading and body text. The subtitles use a LazyItemScope
 * receiver, so they can only be invoked inside a lazy list item.
 */
package com.telmevel.ui.page.settings.general

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.core.ui.component.PreferenceSubtitle
import com.telmevel.icons.Icons
import com.telmevel.icons.Warning
import com.telmevel.resources.Res
import com.telmevel.resources.general_settings
import org.jetbrains.compose.resources.stringResource

internal val generalSettingsTitle: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.general_settings))
}

/**
 * Both subtitle strings are hardcoded literals rather than resource lookups, so unlike the title
 * they are not localized.
 */
internal val applicationSubtitle: @Composable LazyItemScope.() -> Unit = {
    PreferenceSubtitle(text = "Application")
}

internal val uiSubtitle: @Composable LazyItemScope.() -> Unit = {
    PreferenceSubtitle(text = "UI")
}

internal val warningIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Warning,
        contentDescription = null
    )
}

internal val experimentalFeatureText: @Composable () -> Unit = {
    Text(
        text = "Experimental Feature",
        textAlign = TextAlign.Center
    )
}

/**
 * The two newlines leave a blank line between the paragraphs, and bodyLarge is read from the
 * enclosing MaterialTheme at composition time.
 */
internal val composeEditorWarningText: @Composable () -> Unit = {
    Text(
        text = "The Compose editor is unstable and may cause unexpected behavior, crashes, or performance issues.\n\n" +
            "Use it only for testing or experimentation, not for regular editing.",
        style = MaterialTheme.typography.bodyLarge
    )
}
