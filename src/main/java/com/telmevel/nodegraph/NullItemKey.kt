/*
 * A function that ignores its argument and always returns null.
 */
package com.telmevel.nodegraph

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
