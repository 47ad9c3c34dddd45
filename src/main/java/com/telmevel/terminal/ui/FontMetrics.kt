package com.telmevel.terminal.ui

/**
 * Cell size of the terminal font in pixels.
 */
data class FontMetrics(
    val fontWidth: Int,
    val fontHeight: Int,
    val fontAscent: Float,
    val fontDescent: Int,
)
