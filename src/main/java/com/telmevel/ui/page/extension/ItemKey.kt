package com.telmevel.ui.page.extension

/**
 * A function that provides a unique key for items in a lazy layout.
 * The keys are used to uniquely identify items in lazy lists.
 */
internal class ItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * Keys produced here must be distinct across items, or the lazy layout rejects them.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
