/*
 * Serializable terminal settings that default to a block cursor and not opening as root.
 */
package com.telmevel.core.settings

import kotlinx.serialization.Serializable

@Serializable
data class TerminalSettings(
    val cursorStyle: CursorStyle = CursorStyle.Block,
    val openAsRoot: Boolean = false,
) : KlyxSettings
