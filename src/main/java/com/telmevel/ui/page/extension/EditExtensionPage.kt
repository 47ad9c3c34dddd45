/*
 * Shows a node-graph editor for the extension at filePath, with a spinner until the view model has
 * a graph ready. The view model either loads the graph or uses the given factory, which builds one
 * from the extension registry and seeds it with createInitialGraph. When edit is true, the editor
 * accepts changes and its bottom bar offers a Save button that writes the graph through the view
 * model and then shows a toast.
 */
package com.telmevel.ui.page.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telmevel.core.app.globalOf
import com.telmevel.core.platform.LocalPlatform
import com.telmevel.core.platform.showToast
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.extension.nodegraph.createInitialGraph
import com.telmevel.icons.Icons
import com.telmevel.icons.save
import com.telmevel.nodegraph.GraphDefaults
import com.telmevel.nodegraph.GraphEditor
import com.telmevel.nodegraph.GraphState

@Composable
fun EditExtensionPage(filePath: String, edit: Boolean, modifier: Modifier = Modifier, viewModel: ExtensionViewModel = viewModel()) {
    val extensionManager = globalOf<ExtensionManager>()

    val platform = LocalPlatform.current

    // Keyed on filePath, so the load runs again only when the path changes, not on every
    // recomposition.
    LaunchedEffect(filePath) {
        viewModel.loadOrCreateGraph(filePath) {
            GraphState(extensionManager.registry).apply {
                createInitialGraph()
            }
        }
    }

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val graphState = viewModel.graphState
        // The spinner also stays up if loading has finished but no graph state was set.
        if (viewModel.isLoading || graphState == null) {
            CircularProgressIndicator()
        } else {
            // The edit flag drives two settings in opposite directions: readOnly is its inverse,
            // and interactive is also its inverse.
            GraphEditor(
                modifier = Modifier.fillMaxSize(),
                state = graphState,
                readOnly = !edit,
                settings = GraphDefaults.settings(interactive = !edit),
                bottomBar = {
                    if (edit) {
                        // Remembered so that recompositions reuse one click handler until the view
                        // model, path, manager or platform changes.
                        val onSave = remember(viewModel, filePath, extensionManager, platform) {
                            {
                                viewModel.saveGraph(filePath, extensionManager)
                                platform.showToast("Saved")
                            }
                        }

                        ExtendedToolbarButton(
                            text = "Save",
                            icon = Icons.save,
                            onClick = onSave
                        )
                    }
                }
            )
        }
    }
}
