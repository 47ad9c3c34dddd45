/*
 * Holds app-wide flags for showing the permission dialog and the log viewer.
 */
package com.telmevel.viewmodel

data class KlyxAppState(
    val showPermissionDialog: Boolean = false,
    val showLogViewer: Boolean = false,
)
