/*
 * Wraps the navigator's back navigation as a no-argument callback.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.Navigator

internal class NavigateBack(
    private val navigator: Navigator,
) : () -> Unit {
    override operator fun invoke() = navigator.navigateBack()
}
