/*
 * Turns a per-variable key function into a lookup by index; an index outside items throws.
 */
package com.telmevel.nodegraph

class ItemKeyAt(
    private val key: (GraphVariable) -> Any?,
    private val items: List<GraphVariable>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
