/*
 * Defines two stateless composable lambdas for a font-scale control: a decorative icon and a
 * centered label whose text comes from the string resources. Keeping them as top-level vals means
 * every caller shares one lambda instance.
 */
package com.telmevel.ui.page.settings.general

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.icons.FormatSize
import com.telmevel.icons.Icons
import com.telmevel.resources.Res
import com.telmevel.resources.font_scale
import org.jetbrains.compose.resources.stringResource

/**
 * Passing a null content description marks the icon as decorative, so accessibility services skip
 * it.
 */
internal val fontScaleIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.FormatSize,
        contentDescription = null
    )
}

internal val fontScaleLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.font_scale),
        textAlign = TextAlign.Center
    )
}
