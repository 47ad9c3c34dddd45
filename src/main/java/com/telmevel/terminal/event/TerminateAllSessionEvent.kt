package com.telmevel.terminal.event

/**
 * Posted when the last terminal session has ended.
 */
data object TerminateAllSessionEvent
