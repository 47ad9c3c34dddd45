/*
 * Routes the terminal settings screen's back action to the navigator held by the given navigation
 * scope.
 */
package com.telmevel.ui.page.settings.terminal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telmevel.NavigationScope

@Composable
fun TerminalSettingsPage(scope: NavigationScope, modifier: Modifier = Modifier) {
    TerminalSettingsContent(onBack = scope.navigator::navigateBack, modifier = modifier)
}
