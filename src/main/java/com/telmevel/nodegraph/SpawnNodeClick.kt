/*
 * A click handler that hands the stored node to onSpawn first, then calls onDismiss.
 */
package com.telmevel.nodegraph

private class SpawnNodeClick(
    private val onSpawn: (Node) -> Unit,
    private val node: Node,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSpawn(node)
        onDismiss()
    }
}
