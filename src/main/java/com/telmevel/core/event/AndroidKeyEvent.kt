/*
 * Wraps an Android key event as a Compose key event so Compose input handling can consume it.
 */
package com.telmevel.core.event

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

fun KeyEvent.asComposeKeyEvent() = ComposeKeyEvent(this)
