/*
 * Reports autofill as always available on this platform.
 */
package com.telmevel.editor.compose.internal

internal fun isAutofillAvailable(): Boolean {
    return true
}
