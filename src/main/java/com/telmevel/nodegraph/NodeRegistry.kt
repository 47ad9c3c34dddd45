package com.telmevel.nodegraph

import com.telmevel.nodegraph.extension.GraphExtension

/** The node definitions and extensions a graph can use. */
class NodeRegistry {
    private val nodes = LinkedHashMap<String, Node>()
    private val installed = mutableListOf<GraphExtension>()

    /** Installed extensions, in install order. */
    val extensions: List<GraphExtension> get() = installed

    /** Installs each extension once; installing one again does nothing. */
    fun install(vararg extensions: GraphExtension) {
        extensions.forEach { extension ->
            if (installed.none { it.name == extension.name }) {
                installed += extension
                extension.install(this)
            }
        }
    }

    /** Registers nodes by key; a node with a key already registered replaces the old one. */
    fun register(vararg nodes: Node) {
        nodes.forEach { this.nodes[it.key] = it }
    }

    fun findNodeByKey(key: String): Node? = nodes[key]

    /** Registered nodes by category, in registration order. */
    fun grouped(): Map<String, List<Node>> = nodes.values.groupBy { it.category }
}

/** Receiver of the set-up block of [rememberGraphState]. */
class NodeGraphBuilder(val registry: NodeRegistry) {
    fun install(vararg extensions: GraphExtension) = registry.install(*extensions)

    fun node(node: Node) = registry.register(node)
}
