/*
 * Builds each lazy item key by passing the index and its tab to key.
 */
package com.telmevel.ui.component.editor

import com.telmevel.tab.Tab

class EditorTabRowItemKey(
    private val key: (index: Int, item: Tab) -> Any,
    private val items: List<Tab>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
