/*
 * Turns a per-variable content-type function into a lookup by index; an index outside items
 * throws.
 */
package com.telmevel.nodegraph

class ItemContentTypeAt(
    private val contentType: (GraphVariable) -> Any?,
    private val items: List<GraphVariable>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
