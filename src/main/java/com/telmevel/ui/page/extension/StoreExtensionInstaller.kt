/*
 * Runs the install callback and clears the installing flag only once that callback returns.
 */
package com.telmevel.ui.page.extension

import androidx.compose.runtime.MutableState

internal class StoreExtensionInstaller(
    private val onInstall: suspend () -> Unit,
    private val isInstalling: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        onInstall()
        isInstalling.value = false
    }
}
