/*
 * Describes which input devices were found, and gives composables a detector built from the
 * current Android Context.
 */
package com.telmevel.editor.compose.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The input devices present when [InputEnvironmentDetector.detect] ran.
 */
data class InputEnvironment(
    val hasHardwareKeyboard: Boolean,
    val hasPointerDevice: Boolean,
    val isSoftwareKeyboardAvailable: Boolean,
)

interface InputEnvironmentDetector {
    suspend fun detect(): InputEnvironment
}

@Composable
fun rememberInputEnvironmentDetector(): InputEnvironmentDetector {
    val context = LocalContext.current
    // Keyed on the context, so the same detector is kept across recompositions and rebuilt only
    // when the context changes.
    return remember(context) { AndroidInputEnvironmentDetector(context) }
}
