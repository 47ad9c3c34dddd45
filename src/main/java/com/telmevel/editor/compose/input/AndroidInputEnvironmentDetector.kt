/*
 * Works out what input hardware the device offers by querying the system input and input-method
 * services, then packs three flags into an InputEnvironment: whether any attached device reports a
 * keyboard source, whether any reports a mouse source, and whether the input method is accepting
 * text.
 */
package com.telmevel.editor.compose.input

import android.content.Context
import android.hardware.input.InputManager
import android.view.InputDevice
import android.view.inputmethod.InputMethodManager

class AndroidInputEnvironmentDetector(private val context: Context) : InputEnvironmentDetector {
    override suspend fun detect(): InputEnvironment {
        val im = context.getSystemService(Context.INPUT_SERVICE) as InputManager
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Ids whose device can no longer be looked up are dropped by mapNotNull.
        val devices = im.inputDeviceIds.asList().mapNotNull { InputDevice.getDevice(it) }
        val hasKeyboard = devices.any {
            // Sources is a bit mask, so any shared keyboard bit counts.
            it.sources and InputDevice.SOURCE_KEYBOARD != 0
        }
        val hasPointer = devices.any {
            it.sources and InputDevice.SOURCE_MOUSE != 0
        }
        val isSoftwareKeyboardAvailable = imm.isAcceptingText
        return InputEnvironment(
            hasHardwareKeyboard = hasKeyboard,
            hasPointerDevice = hasPointer,
            isSoftwareKeyboardAvailable = isSoftwareKeyboardAvailable
        )
    }
}
