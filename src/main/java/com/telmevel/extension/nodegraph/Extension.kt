package com.telmevel.extension.nodegraph

import androidx.compose.ui.geometry.Offset
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.extension.builtin.StartNode
import com.telmevel.nodegraph.instantiate
import java.io.File

/** The graph file of an extension, inside its directory. */
const val EXTENSION_GRAPH_FILE = "graph.kxng"

/** What the metadata node of an extension's graph holds. */
data class ExtensionMetadata(
    val id: String,
    val name: String,
    val version: String,
    val description: String,
    val author: String,
)

/**
 * An extension on this device: a node graph in [directory].
 *
 * @property isLocal installed from the store (its directory holds the store entry it came from);
 * an extension made here with "New Extension" is not.
 * @property isEnabled its graph runs while the manager has it loaded.
 */
class Extension(
    val metadata: ExtensionMetadata,
    val directory: String,
    val isLocal: Boolean,
    val isEnabled: Boolean,
) {
    val graphFile: String get() = File(directory, EXTENSION_GRAPH_FILE).path
}

/** Seeds a new extension graph: the Start node it runs from and its metadata node. */
fun GraphState.createInitialGraph() {
    instantiate(StartNode, Offset.Zero)
    instantiate(MetadataNode, Offset(0f, nodeHeight * 2))
    // The seed is no edit of the user's, so it can't be undone.
    undoStack.clear()
}

/** The values typed into the pins of each node of the graph with the definition [key], by pin label. */
private fun GraphState.nodeValues(key: String): List<Map<String, String>> = nodes
    .filter { it.definitionKey == key }
    .map { node -> node.pins.associate { it.label to (pinValues[it.id] ?: it.defaultValue.orEmpty()) } }

/** The values typed into the pins of the graph's metadata node, by pin label; empty without one. */
internal fun GraphState.metadataValues(): Map<String, String> = nodeValues(MetadataNode.key).firstOrNull().orEmpty()

/** The values typed into the pins of each Language Server node of the graph, by pin label. */
internal fun GraphState.languageServerValues(): List<Map<String, String>> = nodeValues(LanguageServerNode.key)

/**
 * The words of [text] as a shell splits them: blanks part them; quotes and backslashes keep blanks
 * and quotes inside a word.
 */
internal fun shellWords(text: String): List<String> {
    val words = mutableListOf<String>()
    val word = StringBuilder()
    var inWord = false
    var quote: Char? = null
    var i = 0
    while (i < text.length) {
        val c = text[i++]
        when {
            quote == '\'' && c != '\'' -> word.append(c)
            c == quote -> quote = null
            // Between double quotes a backslash escapes only " \ $ and `.
            c == '\\' && i < text.length && (quote == null || text[i] in "\"\\$`") -> word.append(text[i++])
            quote == '"' -> word.append(c)
            c == '\'' || c == '"' -> quote = c
            c.isWhitespace() -> {
                if (inWord) words += word.toString()
                word.clear()
                inWord = false
                continue
            }
            else -> word.append(c)
        }
        inWord = true
    }
    if (inWord) words += word.toString()
    return words
}
