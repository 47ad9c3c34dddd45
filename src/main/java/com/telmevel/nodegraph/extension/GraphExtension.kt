/*
 * Declares a plugin that adds nodes to a NodeRegistry; version, variables and uninstall have
 * do-nothing defaults.
 */
package com.telmevel.nodegraph.extension

import com.telmevel.nodegraph.NodeRegistry

interface GraphExtension {
    val name: String

    val version: String
        get() = "1.0.0"

    val variables: List<Variable>
        get() = emptyList()

    fun install(registry: NodeRegistry)
    fun uninstall(registry: NodeRegistry) = Unit

}
