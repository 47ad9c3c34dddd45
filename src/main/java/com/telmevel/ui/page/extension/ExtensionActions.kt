/*
 * Wraps the extension page's store operations as callable objects, so a composable can hold one
 * and run it with a plain call. Install, update and reload are suspend functions that do their
 * work and then report the outcome in the snackbar host; showSnackbar suspends until the message
 * is dismissed or times out. The toggle instead launches its work in the given scope and returns
 * at once. Install and update go through ExtensionStore.install, and reload refreshes one entry of
 * the shared store list. Only ExtensionInstallException and ExtensionFetchException become
 * messages; any other exception propagates to the caller.
 */
package com.telmevel.ui.page.extension

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telmevel.core.extension.ExtensionFetchException
import com.telmevel.core.extension.ExtensionInstallException
import com.telmevel.extension.nodegraph.Extension
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.extension.nodegraph.ExtensionMetadata
import com.telmevel.resources.Res
import com.telmevel.resources.extension_install_failed
import com.telmevel.resources.extension_install_success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/** Installs a store extension and tells how it went. */
internal class InstallExtensionAction(
    private val store: ExtensionStore,
    private val storeExtension: StoreExtension,
    private val extensionManager: ExtensionManager,
    private val snackbarHostState: SnackbarHostState
) : suspend () -> Unit {
    override suspend fun invoke() {
        val message = try {
            store.install(storeExtension)
            // The display name is read back from the manager after the install; if no loaded
            // extension has that id, the message falls back to the store id.
            val installed = extensionManager.extensions.value.find { it.metadata.id == storeExtension.id }
            getString(Res.string.extension_install_success, installed?.metadata?.name ?: storeExtension.id)
        } catch (e: ExtensionInstallException) {
            getString(Res.string.extension_install_failed, storeExtension.id) + ": " + e.cause?.message
        }
        snackbarHostState.showSnackbar(message)
    }
}

/** Installs the store's version of an installed extension over it. */
internal class UpdateExtensionAction(
    private val extensionMetaData: ExtensionMetadata,
    private val extension: Extension,
    private val snackbarHostState: SnackbarHostState,
    private val store: ExtensionStore,
    private val storeExtension: StoreExtension?,
    private val storeExtensions: SnapshotStateList<StoreExtension>,
    private val localPublishedExtensions: SnapshotStateList<StoreExtension>,
    private val extensionsDelegate: State<List<Extension>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Without a store entry there is nothing to update to, so the action ends silently and
        // shows no snackbar.
        val target = storeExtension ?: return
        val message = try {
            store.install(target)
            "Updated ${extensionMetaData.name} to ${target.version}"
        } catch (e: ExtensionInstallException) {
            e.message.orEmpty()
        }
        snackbarHostState.showSnackbar(message)
    }
}

/** Fetches the store's entry of an installed extension again. */
internal class ReloadExtensionAction(
    private val store: ExtensionStore,
    private val extensionMetaData: ExtensionMetadata,
    private val snackbarHostState: SnackbarHostState,
    private val storeExtensions: SnapshotStateList<StoreExtension>
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val entry = store.fetchExtension(extensionMetaData.id)
            // The old entry is dropped before the null check, so an extension no longer found in
            // the store also disappears from the list, while a thrown fetch error leaves the list
            // untouched.
            storeExtensions.removeAll { it.id == extensionMetaData.id }
            if (entry != null) {
                storeExtensions += entry
            } else {
                snackbarHostState.showSnackbar("${extensionMetaData.name} is not in the store")
            }
        } catch (e: ExtensionFetchException) {
            snackbarHostState.showSnackbar(e.message.orEmpty())
        }
    }
}

/** Enables or disables an extension. */
internal class ToggleExtensionAction(
    private val scope: CoroutineScope,
    private val extensionManager: ExtensionManager,
    private val extension: Extension,
    private val snackbarHostState: SnackbarHostState,
    private val extensionMetaData: ExtensionMetadata
) : (Boolean) -> Unit {
    /**
     * Read from the extension on each access, so the switch shows whatever state the manager last
     * set.
     */
    val isEnabled: Boolean get() = extension.isEnabled

    /**
     * Returns at once; the snackbar appears only after setEnabled has returned inside the launched
     * coroutine.
     */
    override fun invoke(enabled: Boolean) {
        scope.launch {
            extensionManager.setEnabled(extension, enabled)
            snackbarHostState.showSnackbar("${extensionMetaData.name} ${if (enabled) "enabled" else "disabled"}")
        }
    }
}
