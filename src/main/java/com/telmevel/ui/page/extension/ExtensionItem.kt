/*
 * Draws the cards of the extension page: one for an extension known to the manager, and one for an
 * entry of the store. Each card keeps its own busy flag and coroutine scope and runs the suspend
 * actions it is given in that scope. Uninstall is the exception, because it looks up the global
 * ExtensionManager itself. Three inputs shape the installed card: canBeLoaded gates the card
 * click, the switch and the edit and view buttons, a differing store version adds an update
 * button, and isInstalled chooses between Uninstall and Delete.
 */
package com.telmevel.ui.page.extension

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telmevel.core.app.globalOf
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.extension.nodegraph.ExtensionMetadata
import com.telmevel.resources.Res
import com.telmevel.resources.action_install
import com.telmevel.resources.installing
import com.telmevel.resources.update
import com.telmevel.resources.updating
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/** An installed extension: its metadata, enable switch, edit/view, update and uninstall. */
@Composable
internal fun ExtensionItem(
    extensionMetaData: ExtensionMetadata,
    isInstalled: Boolean,
    storeExtension: StoreExtension?,
    openAction: () -> Unit,
    editExtension: () -> Unit,
    viewExtension: () -> Unit,
    canBeLoaded: Boolean,
    updateExtension: suspend () -> Unit,
    reloadExtension: suspend () -> Unit,
    toggleExtension: ToggleExtensionAction
) {
    val scope = rememberCoroutineScope()
    // Set before the update is launched and cleared in finally, so the button stays disabled for
    // the whole update even when it throws, and a second tap cannot start a parallel install.
    var isUpdating by remember { mutableStateOf(false) }
    // Both the Uninstall button and the Delete label call this same lambda with the extension's
    // id; which of the two shows depends only on isInstalled.
    val uninstall: () -> Unit = { scope.launch { globalOf<ExtensionManager>().uninstall(extensionMetaData.id) } }

    Card(onClick = openAction, enabled = canBeLoaded, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(extensionMetaData.name, style = MaterialTheme.typography.titleMedium)
                    Text("${extensionMetaData.id} ${extensionMetaData.version}", style = MaterialTheme.typography.bodySmall)
                    if (extensionMetaData.description.isNotEmpty()) Text(extensionMetaData.description)
                }
                // The action object is itself a (Boolean) -> Unit, so it is passed straight in as
                // the change callback.
                if (canBeLoaded) Switch(checked = toggleExtension.isEnabled, onCheckedChange = toggleExtension)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (canBeLoaded) {
                    IconButton(onClick = editExtension, content = ComposableSingletonsExtensionPageKt.editIcon)
                    IconButton(onClick = viewExtension, content = ComposableSingletonsExtensionPageKt.viewIcon)
                }
                Spacer(Modifier.weight(1f))
                // Any difference counts, not only a newer version: with 1.2 installed and 1.1 in
                // the store, the button offers 1.1.
                if (storeExtension != null && storeExtension.version != extensionMetaData.version) {
                    TextButton(
                        onClick = {
                            isUpdating = true
                            scope.launch {
                                try {
                                    updateExtension()
                                } finally {
                                    isUpdating = false
                                }
                            }
                        },
                        enabled = !isUpdating
                    ) {
                        Text(stringResource(if (isUpdating) Res.string.updating else Res.string.update) + " " + storeExtension.version)
                    }
                } else if (isInstalled) {
                    // Reload takes the update button's place only when the versions match or the
                    // store has no entry.
                    TextButton(onClick = { scope.launch { reloadExtension() } }) { Text("Reload") }
                }
                if (isInstalled) {
                    Button(
                        onClick = uninstall,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                        content = ComposableSingletonsExtensionPageKt.uninstallLabel
                    )
                } else {
                    TextButton(onClick = uninstall, content = ComposableSingletonsExtensionPageKt.deleteLabel)
                }
            }
        }
    }
}

/** An extension of the store: install it, or see that it is installed. */
@Composable
internal fun StoreExtensionItem(extension: StoreExtension, isInstalled: Boolean, onInstall: suspend () -> Unit) {
    val scope = rememberCoroutineScope()
    // Set true before the launch, so the Install button is swapped for the installing text at
    // once.
    val isInstalling = remember { mutableStateOf(false) }

    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(extension.id, style = MaterialTheme.typography.titleMedium)
                Text("${extension.submodule} ${extension.version}", style = MaterialTheme.typography.bodySmall)
            }
            when {
                // Checked first, so once the extension shows as installed the card shows the
                // installed label even while isInstalling is still true.
                isInstalled -> Row(content = ComposableSingletonsExtensionPageKt.installedLabel)
                isInstalling.value -> Text(stringResource(Res.string.installing))
                else -> Button(
                    onClick = {
                        isInstalling.value = true
                        scope.launch { StoreExtensionInstaller(onInstall, isInstalling)() }
                    }
                ) {
                    Text(stringResource(Res.string.action_install))
                }
            }
        }
    }
}
