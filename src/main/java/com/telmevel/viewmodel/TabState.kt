package com.telmevel.viewmodel

import com.telmevel.tab.Tab

/**
 * The open tabs in their order, and the id of the one shown (null when none is).
 */
data class TabState(
    val openTabs: List<Tab> = emptyList(),
    val activeTabId: String? = null,
)
