package com.telmevel.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Default corner radius of 8dp for Klyx surfaces that do not pick a Material shape.
 */
val DefaultKlyxShape = RoundedCornerShape(8.dp)

/**
 * Material 3 default shapes, passed unchanged to MaterialTheme in KlyxTheme.
 */
val Shapes = Shapes()

/**
 * The same shape under the spelling that the theme selector uses (own JVM name: the getter would
 * clash with the one above).
 */
@get:JvmName("defaultKlyxShapeAlias")
val defaultKlyxShape = DefaultKlyxShape
