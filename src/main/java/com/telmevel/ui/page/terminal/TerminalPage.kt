/*
 * Hosts the terminal content and, while composed, keeps an end-all-sessions listener tied to the
 * current navigator.
 */
package com.telmevel.ui.page.terminal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import com.telmevel.Route
import com.telmevel.core.event.EventBus
import com.telmevel.localNavigator
import com.telmevel.terminal.event.TerminateAllSessionEvent

/**
 * The terminal page; it goes back once every session has ended.
 */
@Composable
fun TerminalPage(modifier: Modifier = Modifier) {
    val navigator = localNavigator.current
    DisposableEffect(navigator) {
        TerminateAllSessionNavigator(navigator)
        // Keyed on the navigator, so a new navigator disposes this and registers again. Disposing
        // cancels the bus's subscriber for that event class, if there is one.
        onDispose { EventBus.INSTANCE.subscribers[TerminateAllSessionEvent::class]?.cancel() }
    }
    TerminalPageContent(onOpenSettings = { navigator.navigateTo(Route.TerminalSettings) }, modifier = modifier)
}
