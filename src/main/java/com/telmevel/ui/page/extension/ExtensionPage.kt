/*
 * Shows the extension page: the extensions the manager has loaded, followed by the store's
 * entries, with filter chips, a snackbar host and a button that starts a new extension. The page
 * owns the store list as snapshot state and fills it from a launched effect. The installed list
 * comes from the manager's state flow, so a change to either list redraws the page. Each row's
 * behaviour is built by InstalledExtensionItemContent and StoreExtensionItemContent from the
 * shared store, scope and snackbar host. The filter decides which of the two sections appear.
 */
package com.telmevel.ui.page.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telmevel.NavigationScope
import com.telmevel.core.app.globalOf
import com.telmevel.core.extension.ExtensionFetchException
import com.telmevel.core.extension.ExtensionFilter
import com.telmevel.core.net.isConnected
import com.telmevel.core.net.rememberNetworkState
import com.telmevel.extension.nodegraph.EXTENSION_GRAPH_FILE
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.resources.Res
import com.telmevel.resources.no_extensions
import com.telmevel.resources.no_internet_connection
import java.io.File
import kotlin.uuid.Uuid
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The extension store: the installed extensions and the store's, filtered by [ExtensionFilter];
 * "New Extension" opens the editor on a new extension graph.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ExtensionPage(scope: NavigationScope, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val navigator = scope.navigator
    val extensionManager = remember { globalOf<ExtensionManager>() }
    // Keyed on the manager, so a different manager gets a fresh store.
    val store = remember(extensionManager) { ExtensionStore(extensionManager) }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val extensionsDelegate = extensionManager.extensions.collectAsState()
    val storeExtensions = remember { mutableStateListOf<StoreExtension>() }
    val localPublishedExtensions = remember { mutableStateListOf<StoreExtension>() }
    // Survives configuration changes, unlike the fetched lists, which the effect below fills
    // again.
    var filter by rememberSaveable { mutableStateOf(ExtensionFilter.All) }
    // Starts true, and nothing on this page sets it true again, so later reruns of the effect
    // refresh the list without showing the spinner.
    var isLoading by remember { mutableStateOf(true) }
    val networkState by rememberNetworkState()

    // Reruns whenever the network state changes. Each run reloads the local extensions and fetches
    // the store only when connected, so while offline the previous store list stays.
    LaunchedEffect(extensionManager, networkState) {
        extensionManager.loadExtensions()
        if (networkState.isConnected()) {
            try {
                val fetched = store.fetchExtensions()
                // The list is cleared only after the fetch has returned, so a failed fetch keeps
                // the entries already shown.
                storeExtensions.clear()
                storeExtensions.addAll(fetched)
            } catch (e: ExtensionFetchException) {
                // Set before showSnackbar because that call suspends until the message goes away;
                // otherwise the spinner would stay up for that whole time.
                isLoading = false
                snackbarHostState.showSnackbar(e.message.orEmpty())
            }
        }
        isLoading = false
    }

    // The floating button picks a new directory named by a time-ordered random UUID and opens the
    // editor in edit mode on that directory's graph file; nothing is written to disk at this
    // point.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = ComposableSingletonsExtensionPageKt.extensionsTitle,
                actions = {
                    val tooltipState = rememberTooltipState()
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                        tooltip = ComposableSingletonsExtensionPageKt.experimentalNoticeTooltip,
                        state = tooltipState
                    ) {
                        // tooltipState.show() suspends, so the click launches it in the page
                        // scope.
                        IconButton(
                            onClick = { coroutineScope.launch { tooltipState.show() } },
                            content = ComposableSingletonsExtensionPageKt.infoIcon
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = ComposableSingletonsExtensionPageKt.newExtensionLabel,
                icon = ComposableSingletonsExtensionPageKt.newExtensionIcon,
                onClick = {
                    val directory = extensionManager.directoryOf(Uuid.generateV7().toString())
                    editOrViewExtension(context, navigator, edit = true, filePath = File(directory, EXTENSION_GRAPH_FILE).path)
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ExtensionFilter.entries.forEach { entry ->
                    FilterChip(selected = filter == entry, onClick = { filter = entry }, label = { Text(entry.name) })
                }
            }

            // While loading, the filter chips stay visible and the rest of the column is skipped.
            if (isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center, content = ComposableSingletonsExtensionPageKt.loadingIndicator)
                return@Column
            }

            val installed = extensionsDelegate.value
            // Only store entries are filtered here; the installed section is shown or hidden
            // further down. With store entries a and b and with a installed, NotInstalled gives
            // [b], All gives [a, b] below the installed a, and Installed gives no store entries.
            val results = when (filter) {
                ExtensionFilter.All -> storeExtensions.toList()
                ExtensionFilter.Installed -> emptyList()
                ExtensionFilter.NotInstalled -> storeExtensions.filter { entry -> installed.none { it.metadata.id == entry.id } }
            }
            val installedContent = InstalledExtensionItemContent(
                installed, storeExtensions, localPublishedExtensions, context, navigator, extensionsDelegate,
                store, coroutineScope, extensionManager, snackbarHostState
            )
            val storeContent = StoreExtensionItemContent(results, store, extensionManager, extensionsDelegate, snackbarHostState)

            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The installed section appears for All and Installed.
                if (filter != ExtensionFilter.NotInstalled) {
                    items(
                        installed.size,
                        key = ItemKey({ it.directory }, installed),
                        contentType = ItemContentType(NullItemKey, installed)
                    ) { index -> installedContent(this, index) }
                }
                // The offline note appears only when store entries would be wanted, that is for
                // All and NotInstalled.
                if (filter != ExtensionFilter.Installed && !networkState.isConnected()) {
                    item { Text(stringResource(Res.string.no_internet_connection)) }
                }
                items(
                    results.size,
                    key = ItemKey({ it.id }, results),
                    contentType = ItemContentType(NullItemKey, results)
                ) { index -> storeContent(this, index) }
                // The empty note needs no store results and, unless the filter already hides
                // installed rows, no installed ones either. Installed with nothing installed shows
                // it, and All with one installed extension and an empty store does not.
                if (results.isEmpty() && (filter == ExtensionFilter.NotInstalled || installed.isEmpty())) {
                    item { Text(stringResource(Res.string.no_extensions)) }
                }
            }
        }
    }
}
