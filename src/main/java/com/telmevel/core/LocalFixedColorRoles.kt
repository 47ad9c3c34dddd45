package com.telmevel.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.telmevel.core.theme.FixedColorRoles

/**
 * The fixed colour roles of the current theme; KlyxTheme provides them.
 */
val LocalFixedColorRoles: ProvidableCompositionLocal<FixedColorRoles> = staticCompositionLocalOf {
    error("No FixedColorRoles provided: wrap the content in KlyxTheme")
}
