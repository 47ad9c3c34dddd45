/*
 * Builds the app's text faces from bundled font resources and Material 3 type scales set in them.
 * Each family getter wraps one resource Font per bundled weight and style into a FontFamily. The
 * getters are composable because compose-resources Font is, so they can only be read during
 * composition. rememberFontFamily maps a display name onto these families, or onto a system
 * typeface for any other name. The typography helpers start from Material 3's default Typography
 * and pass every style through custom, which swaps the family and keeps each style's weight.
 */
package com.telmevel.ui.theme

import android.graphics.Typeface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDirection
import com.telmevel.resources.*
import org.jetbrains.compose.resources.Font

/**
 * Resolves to the IBM Plex Sans family on each read.
 */
val KlyxSans: FontFamily
    @Composable get() = IBMPlexSansFontFamily

/**
 * Resolves to the Lilex family on each read.
 */
val KlyxMono: FontFamily
    @Composable get() = LilexFontFamily

/**
 * The type scale that IBMPlexSansTypography returns: Material 3 defaults with every style set in
 * IBM Plex Sans. The property shares its name with the Material Typography class, which it also
 * names as its type.
 */
val Typography: Typography
    @Composable get() = IBMPlexSansTypography()

/**
 * Fourteen faces: Thin through Bold, each upright and italic. Lilex_Italic gives no weight, so it
 * takes Font's default Normal weight and acts as the regular italic beside Lilex_Regular. Nothing
 * here is remembered, so each read builds a new FontFamily.
 */
val LilexFontFamily
    @Composable get() = FontFamily(
        Font(Res.font.Lilex_Thin, FontWeight.Thin, FontStyle.Normal),
        Font(Res.font.Lilex_ThinItalic, FontWeight.Thin, FontStyle.Italic),
        Font(Res.font.Lilex_ExtraLight, FontWeight.ExtraLight, FontStyle.Normal),
        Font(Res.font.Lilex_ExtraLightItalic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(Res.font.Lilex_Light, FontWeight.Light, FontStyle.Normal),
        Font(Res.font.Lilex_LightItalic, FontWeight.Light, FontStyle.Italic),
        Font(Res.font.Lilex_Italic, style = FontStyle.Italic),
        Font(Res.font.Lilex_Regular, FontWeight.Normal, FontStyle.Normal),
        Font(Res.font.Lilex_Medium, FontWeight.Medium, FontStyle.Normal),
        Font(Res.font.Lilex_MediumItalic, FontWeight.Medium, FontStyle.Italic),
        Font(Res.font.Lilex_SemiBold, FontWeight.SemiBold, FontStyle.Normal),
        Font(Res.font.Lilex_SemiBoldItalic, FontWeight.SemiBold, FontStyle.Italic),
        Font(Res.font.Lilex_Bold, FontWeight.Bold, FontStyle.Normal),
        Font(Res.font.Lilex_BoldItalic, FontWeight.Bold, FontStyle.Italic),
    )

/**
 * Sixteen faces, Thin through Bold, upright and italic. Normal weight is registered twice per
 * style: Text and Regular both as Normal upright, and TextItalic and Italic (default weight) both
 * as Normal italic.
 */
val IBMPlexSansFontFamily
    @Composable get() = FontFamily(
        Font(Res.font.IBMPlexSans_Thin, FontWeight.Thin, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_ThinItalic, FontWeight.Thin, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_ExtraLight, FontWeight.ExtraLight, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_ExtraLightItalic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_Light, FontWeight.Light, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_LightItalic, FontWeight.Light, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_Text, FontWeight.Normal, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_TextItalic, FontWeight.Normal, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_Italic, style = FontStyle.Italic),
        Font(Res.font.IBMPlexSans_Regular, FontWeight.Normal, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_Medium, FontWeight.Medium, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_MediumItalic, FontWeight.Medium, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_SemiBold, FontWeight.SemiBold, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_SemiBoldItalic, FontWeight.SemiBold, FontStyle.Italic),
        Font(Res.font.IBMPlexSans_Bold, FontWeight.Bold, FontStyle.Normal),
        Font(Res.font.IBMPlexSans_BoldItalic, FontWeight.Bold, FontStyle.Italic),
    )

/**
 * Eight faces: Normal, Medium, Bold and ExtraBold, each upright and italic. JetBrainsMono_Italic
 * carries Font's default Normal weight. No face is given for weights such as Light or SemiBold, so
 * Compose's font matching falls back to a nearby listed weight for them.
 */
val JetBrainsMonoFontFamily
    @Composable get() = FontFamily(
        Font(Res.font.JetBrainsMono_Italic, style = FontStyle.Italic),
        Font(Res.font.JetBrainsMono_Regular, FontWeight.Normal, FontStyle.Normal),
        Font(Res.font.JetBrainsMono_Medium, FontWeight.Medium, FontStyle.Normal),
        Font(Res.font.JetBrainsMono_Medium_Italic, FontWeight.Medium, FontStyle.Italic),
        Font(Res.font.JetBrainsMono_ExtraBold, FontWeight.ExtraBold, FontStyle.Normal),
        Font(Res.font.JetBrainsMono_ExtraBold_Italic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(Res.font.JetBrainsMono_Bold, FontWeight.Bold, FontStyle.Normal),
        Font(Res.font.JetBrainsMono_Bold_Italic, FontWeight.Bold, FontStyle.Italic),
    )

// The same families under the spelling that the editor and terminal pages use (own JVM names: the
// getters would clash with the ones below).
val lilexFontFamily: FontFamily
    @JvmName("lilexFontFamilyAlias")
    @Composable get() = LilexFontFamily

/**
 * Returns the same family as JetBrainsMonoFontFamily, under the alias spelling described above.
 */
val jetBrainsMonoFontFamily: FontFamily
    @JvmName("jetBrainsMonoFontFamilyAlias")
    @Composable get() = JetBrainsMonoFontFamily

/**
 * A font family by its name: one of the bundled families, else the system's family of that name
 * (Android falls back to its default for a name it does not know).
 */
@Composable
fun rememberFontFamily(name: String): FontFamily = when (name) {
    "JetBrains Mono" -> JetBrainsMonoFontFamily
    "Lilex" -> LilexFontFamily
    "IBM Plex Sans" -> IBMPlexSansFontFamily
    else -> remember(name) { FontFamily(Typeface.create(name, Typeface.NORMAL)) }
}

/**
 * The copy called here is the extension below, not Typography's member copy. The member has no
 * fontFamily parameter, so the call cannot resolve to it.
 */
@Composable
fun IBMPlexSansTypography() = Typography().copy(fontFamily = IBMPlexSansFontFamily)

/**
 * The same scale with Lilex in every style.
 */
@Composable
fun LilexTypography() = Typography().copy(fontFamily = LilexFontFamily)

/**
 * Rewrites all 30 styles: the 15 baseline styles and their 15 Emphasized counterparts. The named
 * arguments in the body resolve to the member copy, so no other field of the Typography changes.
 * custom is called without a weight, so each style keeps its own fontWeight. For example, a
 * bodyLarge at Normal weight stays Normal and only changes family, direction and line breaking.
 */
fun Typography.copy(fontFamily: FontFamily) = copy(
    displayLarge = displayLarge.custom(fontFamily),
    displayMedium = displayMedium.custom(fontFamily),
    displaySmall = displaySmall.custom(fontFamily),
    headlineLarge = headlineLarge.custom(fontFamily),
    headlineMedium = headlineMedium.custom(fontFamily),
    headlineSmall = headlineSmall.custom(fontFamily),
    titleLarge = titleLarge.custom(fontFamily),
    titleMedium = titleMedium.custom(fontFamily),
    titleSmall = titleSmall.custom(fontFamily),
    bodyLarge = bodyLarge.custom(fontFamily),
    bodyMedium = bodyMedium.custom(fontFamily),
    bodySmall = bodySmall.custom(fontFamily),
    labelLarge = labelLarge.custom(fontFamily),
    labelMedium = labelMedium.custom(fontFamily),
    labelSmall = labelSmall.custom(fontFamily),
    displayLargeEmphasized = displayLargeEmphasized.custom(fontFamily),
    displayMediumEmphasized = displayMediumEmphasized.custom(fontFamily),
    displaySmallEmphasized = displaySmallEmphasized.custom(fontFamily),
    headlineLargeEmphasized = headlineLargeEmphasized.custom(fontFamily),
    headlineMediumEmphasized = headlineMediumEmphasized.custom(fontFamily),
    headlineSmallEmphasized = headlineSmallEmphasized.custom(fontFamily),
    titleLargeEmphasized = titleLargeEmphasized.custom(fontFamily),
    titleMediumEmphasized = titleMediumEmphasized.custom(fontFamily),
    titleSmallEmphasized = titleSmallEmphasized.custom(fontFamily),
    bodyLargeEmphasized = bodyLargeEmphasized.custom(fontFamily),
    bodyMediumEmphasized = bodyMediumEmphasized.custom(fontFamily),
    bodySmallEmphasized = bodySmallEmphasized.custom(fontFamily),
    labelLargeEmphasized = labelLargeEmphasized.custom(fontFamily),
    labelMediumEmphasized = labelMediumEmphasized.custom(fontFamily),
    labelSmallEmphasized = labelSmallEmphasized.custom(fontFamily),
)

// Applies the family and weight, with content-based text direction and paragraph line breaking.
private fun TextStyle.custom(family: FontFamily, weight: FontWeight? = fontWeight) = copy(
    fontWeight = weight,
    fontFamily = family,
    textDirection = TextDirection.Content,
    lineBreak = LineBreak.Paragraph
)
