/*
 * Takes the full maximum size offered and places no children.
 */
package com.telmevel.terminal.ui

import androidx.compose.ui.layout.MeasurePolicy

val TerminalMeasurePolicy = MeasurePolicy { _, constraints ->
    layout(constraints.maxWidth, constraints.maxHeight) {}
}
