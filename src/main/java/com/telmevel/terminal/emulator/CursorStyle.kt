package com.telmevel.terminal.emulator

/**
 * The cursor shapes the emulator draws; DECSCUSR (CSI Ps SP q) also sets them. The entries carry
 * the names of the settings' cursor styles, so one maps to the other by name.
 */
enum class CursorStyle {
    Block,
    Underline,
    Bar,
}
