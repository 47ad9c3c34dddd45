/*
 * Returns null for any argument, giving no key.
 */
package com.telmevel.nodegraph

private object NullItemKeyNested : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
