/*
 * Draws one row of the installed-extensions list. It takes the extension at the given index,
 * matches its metadata id against the store entries, and builds the row's actions inside remember
 * so recompositions reuse the same action objects until their keys change.
 */
package com.telmevel.ui.page.extension

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telmevel.Navigator
import com.telmevel.extension.nodegraph.Extension
import com.telmevel.extension.nodegraph.ExtensionManager
import kotlinx.coroutines.CoroutineScope

internal class InstalledExtensionItemContent(
    private val items: List<Extension>,
    private val storeExtensions: SnapshotStateList<StoreExtension>,
    private val localPublishedExtensions: SnapshotStateList<StoreExtension>,
    private val context: Context,
    private val navigator: Navigator,
    private val extensionsDelegate: State<List<Extension>>,
    private val store: ExtensionStore,
    private val scope: CoroutineScope,
    private val extensionManager: ExtensionManager,
    private val snackbarHostState: SnackbarHostState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val extension = items[index]

        val metaData = extension.metadata
        // The locally published list is searched only when the store list has no entry with this
        // id. If neither list has one, storeExtension is null.
        val storeExtension = storeExtensions.find { it.id == metaData.id }
            ?: localPublishedExtensions.find { it.id == metaData.id }

        ExtensionItem(
            extensionMetaData = metaData,
            isInstalled = extension.isLocal,
            storeExtension = storeExtension,
            openAction = remember(context, navigator, extension) {
                OpenExtensionAction(extension, context, navigator)
            },
            editExtension = remember(context, navigator, extension) {
                EditExtensionAction(extension, context, navigator)
            },
            viewExtension = remember(context, navigator, extension) {
                ViewExtensionAction(extension, context, navigator)
            },
            canBeLoaded = !metaData.id.startsWith("broken."),
            updateExtension = remember(metaData, extension, extensionsDelegate, store, storeExtension) {
                UpdateExtensionAction(
                    extensionMetaData = metaData,
                    extension = extension,
                    snackbarHostState = snackbarHostState,
                    store = store,
                    storeExtension = storeExtension,
                    storeExtensions = storeExtensions,
                    localPublishedExtensions = localPublishedExtensions,
                    extensionsDelegate = extensionsDelegate
                )
            },
            reloadExtension = remember(store, metaData) {
                ReloadExtensionAction(store, metaData, snackbarHostState, storeExtensions)
            },
            toggleExtension = remember(scope, extensionManager, extension, metaData) {
                ToggleExtensionAction(
                    scope = scope,
                    extensionManager = extensionManager,
                    extension = extension,
                    snackbarHostState = snackbarHostState,
                    extensionMetaData = metaData
                )
            }
        )
    }
}
