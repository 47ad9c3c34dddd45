package com.telmevel.ui.event

/**
 * Posted when the terminal's notification is tapped; the main screen then shows the terminal.
 */
data object TerminalNotificationTapEvent
