/*
 * Bundles the built-in nodes under the name nodegraph-builtins: install hands five grouped
 * extensions to the registry first, then registers eight standalone nodes for branching,
 * sequencing, delay, logic and constants.
 */
package com.telmevel.nodegraph.extension.builtin

import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.extension.GraphExtension

object BuiltinExtension : GraphExtension {
    override val name: String = "nodegraph-builtins"
    override val version: String = "1.0.0"
    override fun install(registry: NodeRegistry) {
        registry.install(Loops, Std, Maths, Comparisons, Strings)
        registry.register(
            BranchNode,
            SequenceNode,
            DelayNode,
            AndNode,
            NotNode,
            IntConstantNode,
            FloatConstantNode,
            StringConstantNode,
        )
    }
}
