/*
 * Flags for showing the info and feedback dialogs, both false at first.
 */
package com.telmevel.viewmodel

data class KlyxMenuState(
    val showInfoDialog: Boolean = false,
    val showGiveFeedbackDialog: Boolean = false,
)
