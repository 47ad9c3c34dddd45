package com.telmevel.extension.nodegraph

import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode
import com.telmevel.nodegraph.extension.GraphExtension

/**
 * Nodes through which an extension graph offers the editor a language server: the language it
 * serves (a name the editor knows, such as CSS), the command that starts it (a name found on PATH,
 * else a path) and its arguments (split as a shell splits them). While the extension is enabled,
 * the extension manager puts that server before the editor's own for the language.
 */
object EditorLspExtension : GraphExtension {
    override val name: String = "Editor LSP"

    override fun install(registry: NodeRegistry) {
        registry.register(LanguageServerNode)
    }
}

object LanguageServerNode : PureNode() {
    override val key: String = "editor.lsp.server"
    override val title: String = "Language Server"
    override val category: String = "Editor/LSP"
    override val pins: List<NodePin> = listOf(
        input("Language", PinType.String, ""),
        input("Command", PinType.String, ""),
        input("Arguments", PinType.String, ""),
    )
}
