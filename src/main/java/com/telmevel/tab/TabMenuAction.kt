package com.telmevel.tab

/**
 * An entry of a tab's menu, for the tab at [index].
 */
sealed interface TabMenuAction {
    val index: Int

    data class Close(override val index: Int) : TabMenuAction
    data class CloseOthers(override val index: Int) : TabMenuAction
    data class CloseLeft(override val index: Int) : TabMenuAction
    data class CloseRight(override val index: Int) : TabMenuAction
    data class CloseAll(override val index: Int) : TabMenuAction
    data class CopyPath(override val index: Int) : TabMenuAction
    data class CopyRelativePath(override val index: Int) : TabMenuAction
}
