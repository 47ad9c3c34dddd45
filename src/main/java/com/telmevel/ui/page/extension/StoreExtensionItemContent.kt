/*
 * Draws one row of the store list. The row is marked installed when any loaded extension has the
 * same id, and it is given a remembered install action.
 */
package com.telmevel.ui.page.extension

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.telmevel.extension.nodegraph.Extension
import com.telmevel.extension.nodegraph.ExtensionManager

internal class StoreExtensionItemContent(
    private val items: List<StoreExtension>,
    private val store: ExtensionStore,
    private val extensionManager: ExtensionManager,
    private val extensionsDelegate: State<List<Extension>>,
    private val snackbarHostState: SnackbarHostState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val extension = items[index]
        // This state is read during composition, so the row recomposes when the list of loaded
        // extensions changes.
        val isInstalled = extensionsDelegate.value.any { it.metadata.id == extension.id }
        // The install action is kept until the store, extension or manager changes. The snackbar
        // state is not a key.
        val onInstall = remember(store, extension, extensionManager) {
            InstallExtensionAction(store, extension, extensionManager, snackbarHostState)
        }

        StoreExtensionItem(
            extension = extension,
            isInstalled = isInstalled,
            onInstall = onInstall
        )
    }
}
