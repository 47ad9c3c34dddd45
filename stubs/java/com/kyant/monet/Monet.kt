/*
 * Stand-in for the colour library com.kyant.monet, which is published only on JitPack and cannot be
 * had here. It holds just the members the app calls: TonalPalettes, LocalTonalPalettes and
 * dynamicColorScheme(isLight). Written for this project: tonal palettes are computed from a seed
 * colour in CIE LCh(ab) (tone = L*, hue kept, chroma lowered until the colour fits in sRGB) and
 * mapped to the Material 3 colour roles.
 */
package com.kyant.monet

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.atan2
import kotlin.math.cbrt
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sin

/**
 * Colours of one hue and chroma at every tone from 0 (black) to 100 (white).
 */
class TonalPalette(val hue: Double, val chroma: Double) {
    private val cache = HashMap<Int, Color>()

    operator fun get(tone: Int): Color = cache.getOrPut(tone) { lchToColor(tone.toDouble(), chroma, hue) }
}

/**
 * The five palettes of a Material scheme: three accents and two neutrals.
 */
class TonalPalettes(
    val keyColor: Color,
    val accent1: TonalPalette,
    val accent2: TonalPalette,
    val accent3: TonalPalette,
    val neutral1: TonalPalette,
    val neutral2: TonalPalette,
)

/**
 * Palettes in the "tonal spot" manner: a strong primary of the seed's hue, a muted secondary, a
 * tertiary turned 60 degrees, and two nearly grey neutrals.
 */
fun Color.toTonalPalettes(): TonalPalettes {
    val (_, _, hue) = colorToLch(this)
    return TonalPalettes(
        keyColor = this,
        accent1 = TonalPalette(hue, 40.0),
        accent2 = TonalPalette(hue, 16.0),
        accent3 = TonalPalette((hue + 60.0) % 360.0, 28.0),
        neutral1 = TonalPalette(hue, 4.0),
        neutral2 = TonalPalette(hue, 8.0),
    )
}

val LocalTonalPalettes = staticCompositionLocalOf { Color(0xFF6750A4).toTonalPalettes() }

/**
 * The Material 3 colour scheme of [LocalTonalPalettes]. Error colours stay the Material defaults.
 */
@Composable
fun dynamicColorScheme(isLight: Boolean): ColorScheme {
    val p = LocalTonalPalettes.current
    val a1 = p.accent1
    val a2 = p.accent2
    val a3 = p.accent3
    val n1 = p.neutral1
    val n2 = p.neutral2
    return if (isLight) {
        lightColorScheme(
            primary = a1[40], onPrimary = a1[100], primaryContainer = a1[90], onPrimaryContainer = a1[10],
            inversePrimary = a1[80],
            secondary = a2[40], onSecondary = a2[100], secondaryContainer = a2[90], onSecondaryContainer = a2[10],
            tertiary = a3[40], onTertiary = a3[100], tertiaryContainer = a3[90], onTertiaryContainer = a3[10],
            background = n1[98], onBackground = n1[10], surface = n1[98], onSurface = n1[10],
            surfaceVariant = n2[90], onSurfaceVariant = n2[30], surfaceTint = a1[40],
            inverseSurface = n1[20], inverseOnSurface = n1[95],
            outline = n2[50], outlineVariant = n2[80], scrim = n1[0],
            surfaceBright = n1[98], surfaceDim = n1[87], surfaceContainerLowest = n1[100],
            surfaceContainerLow = n1[96], surfaceContainer = n1[94], surfaceContainerHigh = n1[92],
            surfaceContainerHighest = n1[90],
            primaryFixed = a1[90], primaryFixedDim = a1[80], onPrimaryFixed = a1[10], onPrimaryFixedVariant = a1[30],
            secondaryFixed = a2[90], secondaryFixedDim = a2[80], onSecondaryFixed = a2[10],
            onSecondaryFixedVariant = a2[30],
            tertiaryFixed = a3[90], tertiaryFixedDim = a3[80], onTertiaryFixed = a3[10], onTertiaryFixedVariant = a3[30],
        )
    } else {
        darkColorScheme(
            primary = a1[80], onPrimary = a1[20], primaryContainer = a1[30], onPrimaryContainer = a1[90],
            inversePrimary = a1[40],
            secondary = a2[80], onSecondary = a2[20], secondaryContainer = a2[30], onSecondaryContainer = a2[90],
            tertiary = a3[80], onTertiary = a3[20], tertiaryContainer = a3[30], onTertiaryContainer = a3[90],
            background = n1[6], onBackground = n1[90], surface = n1[6], onSurface = n1[90],
            surfaceVariant = n2[30], onSurfaceVariant = n2[80], surfaceTint = a1[80],
            inverseSurface = n1[90], inverseOnSurface = n1[20],
            outline = n2[60], outlineVariant = n2[30], scrim = n1[0],
            surfaceBright = n1[24], surfaceDim = n1[6], surfaceContainerLowest = n1[4],
            surfaceContainerLow = n1[10], surfaceContainer = n1[12], surfaceContainerHigh = n1[17],
            surfaceContainerHighest = n1[22],
            primaryFixed = a1[90], primaryFixedDim = a1[80], onPrimaryFixed = a1[10], onPrimaryFixedVariant = a1[30],
            secondaryFixed = a2[90], secondaryFixedDim = a2[80], onSecondaryFixed = a2[10],
            onSecondaryFixedVariant = a2[30],
            tertiaryFixed = a3[90], tertiaryFixedDim = a3[80], onTertiaryFixed = a3[10], onTertiaryFixedVariant = a3[30],
        )
    }
}

// CIE L*a*b* with the D65 white point, and sRGB.
private const val XN = 0.95047
private const val ZN = 1.08883
private const val EPSILON = 216.0 / 24389.0
private const val KAPPA = 24389.0 / 27.0

private fun linear(c: Double): Double = if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)

private fun gamma(c: Double): Double = if (c <= 0.0031308) 12.92 * c else 1.055 * c.pow(1 / 2.4) - 0.055

/** L*, chroma and hue (degrees) of a colour. */
private fun colorToLch(color: Color): Triple<Double, Double, Double> {
    val argb = color.toArgb()
    val r = linear(((argb shr 16) and 0xFF) / 255.0)
    val g = linear(((argb shr 8) and 0xFF) / 255.0)
    val b = linear((argb and 0xFF) / 255.0)
    fun f(t: Double) = if (t > EPSILON) cbrt(t) else (KAPPA * t + 16) / 116
    val fx = f((0.4124564 * r + 0.3575761 * g + 0.1804375 * b) / XN)
    val fy = f(0.2126729 * r + 0.7151522 * g + 0.0721750 * b)
    val fz = f((0.0193339 * r + 0.1191920 * g + 0.9503041 * b) / ZN)
    val a = 500 * (fx - fy)
    val bb = 200 * (fy - fz)
    val hue = Math.toDegrees(atan2(bb, a)).let { if (it < 0) it + 360 else it }
    return Triple(116 * fy - 16, hypot(a, bb), hue)
}

/** Linear sRGB of an L*C*h colour, or null where it falls outside sRGB. */
private fun lchToLinearRgb(l: Double, c: Double, h: Double): DoubleArray? {
    val fy = (l + 16) / 116
    val fx = fy + c * cos(Math.toRadians(h)) / 500
    val fz = fy - c * sin(Math.toRadians(h)) / 200
    fun finv(t: Double) = if (t * t * t > EPSILON) t * t * t else (116 * t - 16) / KAPPA
    val x = XN * finv(fx)
    val y = if (l > KAPPA * EPSILON) fy * fy * fy else l / KAPPA
    val z = ZN * finv(fz)
    val rgb = doubleArrayOf(
        3.2404542 * x - 1.5371385 * y - 0.4985314 * z,
        -0.9692660 * x + 1.8760108 * y + 0.0415560 * z,
        0.0556434 * x - 0.2040259 * y + 1.0572252 * z,
    )
    return if (rgb.all { it in -1e-4..1.0001 }) rgb else null
}

/** The colour of tone [l] and hue [h] with the largest chroma up to [c] that sRGB can show. */
private fun lchToColor(l: Double, c: Double, h: Double): Color {
    var rgb = lchToLinearRgb(l, c, h)
    if (rgb == null) {
        var lo = 0.0
        var hi = c
        rgb = lchToLinearRgb(l, 0.0, h)!!
        repeat(20) {
            val mid = (lo + hi) / 2
            val fit = lchToLinearRgb(l, mid, h)
            if (fit != null) {
                lo = mid
                rgb = fit
            } else {
                hi = mid
            }
        }
    }
    val (r, g, b) = rgb!!.map { gamma(it.coerceIn(0.0, 1.0)).toFloat() }
    return Color(r, g, b)
}
