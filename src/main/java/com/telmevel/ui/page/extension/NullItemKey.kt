/*
 * Maps any item to null, so every item gets the same result.
 */
package com.telmevel.ui.page.extension

internal object NullItemKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
