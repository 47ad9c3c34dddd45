/*
 * Shows the tooltip for the TooltipState supplied as a context parameter, so it can only be called
 * from a coroutine.
 */
package com.telmevel.nodegraph

import androidx.compose.material3.TooltipState

context(tooltipState: TooltipState)
internal suspend fun showTooltip() {
    tooltipState.show()
}
