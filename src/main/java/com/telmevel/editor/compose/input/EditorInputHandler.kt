/*
 * Supplies a Handler for editor input whose factory starts a named HandlerThread and binds the
 * handler to its looper.
 */
package com.telmevel.editor.compose.input

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

class EditorInputHandler(looper: Looper) : Handler(looper)

fun EditorInputHandler(
    name: String = "EditorInputHandler"
): EditorInputHandler {
    val thread = HandlerThread(name).apply { start() }

    return EditorInputHandler(thread.looper)
}
