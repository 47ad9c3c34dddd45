package com.telmevel.menu

import com.telmevel.core.cmd.key.KeyShortcut

/**
 * One entry of a menu built with [menu]; a divider draws a line and has no action.
 */
data class MenuItem(
    val title: String,
    val shortcuts: List<KeyShortcut>,
    val isDivider: Boolean,
    val dismissRequestOnClicked: Boolean,
    val onClick: suspend () -> Unit
)
