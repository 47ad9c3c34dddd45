/*
 * Creating this class subscribes to the event bus, and each TerminateAllSessionEvent then
 * navigates back one step.
 */
package com.telmevel.ui.page.terminal

import com.telmevel.Navigator
import com.telmevel.core.event.EventBus
import com.telmevel.terminal.event.TerminateAllSessionEvent

class TerminateAllSessionNavigator(
    private val navigator: Navigator
) {
    init {
        EventBus.INSTANCE.subscribe<TerminateAllSessionEvent> {
            navigator.navigateBack()
        }
    }
}
