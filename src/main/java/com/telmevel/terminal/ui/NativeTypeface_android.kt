/*
 * Turns a Compose font family, weight and style into a platform Typeface inside a composable. The
 * result is cached per family, weight and style, so recomposing with the same three values does
 * not resolve it again.
 */
package com.telmevel.terminal.ui

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface

@Composable
fun rememberNativeTypeface(
    fontFamily: FontFamily,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal
): State<Typeface> {
    // This is read during composition because composition locals cannot be read inside the
    // remember block's lambda.
    val resolver = LocalFontFamilyResolver.current
    return remember(
        fontFamily,
        fontWeight,
        fontStyle
    ) {
        resolver.resolveAsTypeface(fontFamily, fontWeight, fontStyle)
    }
}
