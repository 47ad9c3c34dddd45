package com.telmevel.core.logging

import androidx.compose.ui.graphics.Color

/**
 * Ordered from the least to the most severe, so a minimum level filters by comparison.
 */
enum class Level(val displayName: String) {
    Verbose("Verbose"),
    Debug("Debug"),
    Info("Info"),
    Warning("Warning"),
    Error("Error"),
    Assert("Assert"),
}

val Level.color: Color
    get() = when (this) {
        Level.Verbose -> Color(0xFF9E9E9E)
        Level.Debug -> Color(0xFF42A5F5)
        Level.Info -> Color(0xFF66BB6A)
        Level.Warning -> Color(0xFFFFA726)
        Level.Error -> Color(0xFFEF5350)
        Level.Assert -> Color(0xFFAB47BC)
    }

val Level.backgroundColor: Color
    get() = color.copy(alpha = 0.2f)
