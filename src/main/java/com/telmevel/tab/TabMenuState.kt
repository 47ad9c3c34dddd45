package com.telmevel.tab

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Which tab of a tab row shows its menu; at most one does.
 */
class TabMenuState {
    /** Index of the tab whose menu is shown, or -1. */
    var openIndex by mutableIntStateOf(-1)
}
