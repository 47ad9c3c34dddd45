package com.telmevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's navigation as the start provides it: the navigator of its back stack and the display
 * that shows the route on top (none where a page is shown on its own).
 */
class NavigationScope(val navigator: Navigator, private val display: @Composable () -> Unit = {}) {
    /**
     * Shows the routes of the back stack, each with the page MainActivity registered for it.
     */
    @Composable
    fun Display() = display()
}

val localNavigationScope = staticCompositionLocalOf<NavigationScope> { error("No NavigationScope provided") }

/**
 * Runs [content] in the app's navigation.
 */
@Composable
fun NavigationScope(content: @Composable NavigationScope.() -> Unit) = localNavigationScope.current.content()
