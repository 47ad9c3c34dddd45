/*
 * Gives a key by index, applying key to items[idx].
 */
package com.telmevel.nodegraph

private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any {
        return key(items[idx])
    }
}
