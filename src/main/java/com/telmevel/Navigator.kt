package com.telmevel

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Moves through the app's back stack; the list it is made of is the stack, bottom first.
 */
class Navigator(private val backStack: NavBackStack<NavKey>) : List<NavKey> by backStack, RandomAccess {
    /**
     * The route on top of the stack, the one shown.
     */
    val currentTopLevelRoute: NavKey
        get() = backStack.last()

    fun navigateTo(route: NavKey) {
        backStack.add(route)
    }

    /**
     * Pops the top route; the first route is never popped, so the stack is never empty.
     */
    fun navigateBack() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }
}

val localNavigator = staticCompositionLocalOf<Navigator> { error("No value provided for 'LocalNavigator'.") }
