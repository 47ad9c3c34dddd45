package com.telmevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * What a page that moves between routes is given: the navigator of the back stack it is shown on.
 */
class NavigationScope(val navigator: Navigator)

/**
 * Runs [content] in the scope of the navigator that the surrounding navigation provides.
 */
@Composable
fun NavigationScope(content: @Composable NavigationScope.() -> Unit) {
    val navigator = localNavigator.current
    val scope = remember(navigator) { NavigationScope(navigator) }
    scope.content()
}
