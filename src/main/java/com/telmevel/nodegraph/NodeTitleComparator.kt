/*
 * Orders nodes by title with compareValues, which puts a null title first.
 */
package com.telmevel.nodegraph

private class NodeTitleComparator : Comparator<Node> {
    override fun compare(a: Node, b: Node): Int {
        return compareValues(a.title, b.title)
    }
}
