/*
 * Events from the terminal screen: a change of content, with a skipScrolling flag, and a cursor
 * blink carrying the visibility.
 */
package com.telmevel.terminal

sealed interface ScreenEvent {
    data class ContentChanged(val skipScrolling: Boolean) : ScreenEvent
    data class CursorBlink(val visible: Boolean) : ScreenEvent
}
