package com.telmevel.ui.page.extension

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmevel.extension.nodegraph.ExtensionManager
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.restoreFromBytes
import com.telmevel.nodegraph.toBytes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The graph of the extension open in the extension page, read from and saved to its file. */
class ExtensionViewModel : ViewModel() {
    var graphState: GraphState? by mutableStateOf(null)
        private set

    var isLoading: Boolean by mutableStateOf(false)
        private set

    /** Reads the graph in [filePath] into a state made by [create]; without a file the new state stays as made. */
    suspend fun loadOrCreateGraph(filePath: String, create: () -> GraphState) {
        isLoading = true
        try {
            val state = create()
            val file = File(filePath)
            withContext(Dispatchers.IO) { if (file.exists()) file.readBytes() else null }?.let(state::restoreFromBytes)
            graphState = state
        } finally {
            isLoading = false
        }
    }

    /** Writes the graph to [filePath] and loads the extension in its directory again. */
    fun saveGraph(filePath: String, extensionManager: ExtensionManager) {
        val state = graphState ?: return
        val file = File(filePath)
        file.parentFile?.mkdirs()
        file.writeBytes(state.toBytes())
        viewModelScope.launch { extensionManager.load(file.parent!!) }
    }
}
