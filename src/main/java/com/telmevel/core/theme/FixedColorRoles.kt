package com.telmevel.core.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.kyant.monet.TonalPalettes

/**
 * The Material 3 "fixed" colour roles: accent colours that keep the same tone in light and dark
 * themes, with the colours drawn on them.
 */
@Immutable
data class FixedColorRoles(
    val primaryFixed: Color,
    val primaryFixedDim: Color,
    val onPrimaryFixed: Color,
    val onPrimaryFixedVariant: Color,
    val secondaryFixed: Color,
    val secondaryFixedDim: Color,
    val onSecondaryFixed: Color,
    val onSecondaryFixedVariant: Color,
    val tertiaryFixed: Color,
    val tertiaryFixedDim: Color,
    val onTertiaryFixed: Color,
    val onTertiaryFixedVariant: Color,
) {
    companion object {
        /**
         * Tones 90 and 80 of each accent palette, with tones 10 and 30 on them.
         */
        fun fromTonalPalettes(palettes: TonalPalettes): FixedColorRoles = FixedColorRoles(
            primaryFixed = palettes.accent1[90],
            primaryFixedDim = palettes.accent1[80],
            onPrimaryFixed = palettes.accent1[10],
            onPrimaryFixedVariant = palettes.accent1[30],
            secondaryFixed = palettes.accent2[90],
            secondaryFixedDim = palettes.accent2[80],
            onSecondaryFixed = palettes.accent2[10],
            onSecondaryFixedVariant = palettes.accent2[30],
            tertiaryFixed = palettes.accent3[90],
            tertiaryFixedDim = palettes.accent3[80],
            onTertiaryFixed = palettes.accent3[10],
            onTertiaryFixedVariant = palettes.accent3[30],
        )
    }
}
