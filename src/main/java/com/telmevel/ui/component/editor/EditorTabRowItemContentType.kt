/*
 * Gives the lazy list a null content type for every tab index.
 */
package com.telmevel.ui.component.editor

import com.telmevel.tab.Tab

class EditorTabRowItemContentType(
    private val items: List<Tab>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
