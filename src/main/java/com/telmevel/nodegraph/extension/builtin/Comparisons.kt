/*
 * Registers five comparison nodes in one call: equality, greater than and less than, plus the
 * or-equal variants of the last two; version and variables keep their defaults.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.extension.GraphExtension

object Comparisons : GraphExtension {
    override val name: String = "Comparisons"

    override fun install(registry: NodeRegistry) {
        registry.register(
            EqualNode,
            GreaterThanNode,
            LessThanNode,
            GreaterThanOrEqual,
            LessThanOrEqual
        )
    }
}
