package com.telmevel.ui.page.extension

/**
 * A function that maps an item index to the content type of the item at that position.
 * Items sharing a content type can reuse each other's compositions in lazy layouts.
 */
internal class ItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * A null result is allowed and puts the item in the default content type.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
