package com.telmevel

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowSizeClass

/**
 * The size class of the window the composition is shown in; ComposeActivity provides it.
 */
val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass> { error("No LocalWindowSizeClass provided") }
