package com.telmevel.extension.nodegraph

import com.telmevel.nodegraph.NodePin
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.PinType
import com.telmevel.nodegraph.PureNode
import com.telmevel.nodegraph.extension.GraphExtension

/**
 * Nodes that describe the extension a graph is: its metadata node holds the id, name, version,
 * description and author typed into its pins, which the extension manager reads when it loads the
 * extension.
 */
object MetadataExtension : GraphExtension {
    override val name: String = "Metadata"

    override fun install(registry: NodeRegistry) {
        registry.register(MetadataNode)
    }
}

object MetadataNode : PureNode() {
    override val key: String = "extension.metadata"
    override val title: String = "Extension Metadata"
    override val category: String = "Extension"
    override val pins: List<NodePin> = listOf("Id", "Name", "Version", "Description", "Author").map { input(it, PinType.String, "") }
}
