/*
 * Turns a per-item content-type function into an index-based one by passing it items[idx].
 */
package com.telmevel.nodegraph

private class ItemContentTypeLambdaNested(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        return contentType(items[idx])
    }
}
