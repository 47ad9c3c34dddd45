/*
 * Names which side a text selection handle is drawn for.
 */
package com.telmevel.terminal.ui.selection

enum class HandleOrientation {
    LEFT,
    RIGHT,
}
