package com.telmevel

import androidx.compose.runtime.staticCompositionLocalOf
import com.telmevel.core.app.globalOf
import com.telmevel.ui.component.log.LogBuffer

/**
 * The app's log buffer, which the start registers with the logging hub.
 */
val LocalLogBuffer = staticCompositionLocalOf<LogBuffer> { globalOf() }
